/*
 * Forwards a click on the structure-mode button to
 * FileStructureDropPosHandler.HandleStructureDropButton, which does the actual work.
 */
package mediamanager.Listener.Buttons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import mediamanager.Listener.Common.FileStructureDropPosHandler;

public class StructureModeWindowOpenButtonListener implements ActionListener{
    
    private FileStructureDropPosHandler DropPosHandler;
    
    public StructureModeWindowOpenButtonListener(FileStructureDropPosHandler DropPosHandler){
        this.DropPosHandler=DropPosHandler;
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        DropPosHandler.HandleStructureDropButton();     
    }

}
