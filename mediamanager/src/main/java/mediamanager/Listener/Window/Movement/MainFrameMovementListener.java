/*
 * When the main frame moves, asks the log handler and then the file-structure drop handler to
 * update their positions, in that order. The adapter's other component callbacks keep their empty
 * defaults.
 */
package mediamanager.Listener.Window.Movement;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import mediamanager.Listener.Common.FileStructureDropPosHandler;
import mediamanager.Listener.Common.LogPosHandler;

public class MainFrameMovementListener extends ComponentAdapter
{
    private LogPosHandler LogHandler;
    private FileStructureDropPosHandler StructureDropHandler;
    
    public MainFrameMovementListener(LogPosHandler LogHandler, FileStructureDropPosHandler StructureDropHandler)
    {
        this.LogHandler = LogHandler;
        this.StructureDropHandler = StructureDropHandler;
    }
    
    public void componentMoved(ComponentEvent evt)
    {
        LogHandler.updateLogPos();
        StructureDropHandler.updateStructureDropPos();
    }
}
