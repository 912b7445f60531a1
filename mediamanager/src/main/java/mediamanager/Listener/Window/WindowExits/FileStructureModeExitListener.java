/*
 * Hands the hiding of the component it is registered on to HandleStructureDropExit of the
 * file-structure drop handler. Other component events, such as moves and resizes, are ignored
 * through the adapter's empty defaults.
 */
package mediamanager.Listener.Window.WindowExits;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import mediamanager.Listener.Common.FileStructureDropPosHandler;

public class FileStructureModeExitListener extends ComponentAdapter
{
    private FileStructureDropPosHandler StructureDropHandler;
    
    public FileStructureModeExitListener(FileStructureDropPosHandler StructureDropHandler)
    {
        this.StructureDropHandler = StructureDropHandler;
    }
    
    public void componentHidden(ComponentEvent e)
    {
        StructureDropHandler.HandleStructureDropExit();
    }
}
