/*
 * Hands the hiding of the component it is registered on to HandleLogExit of the log handler;
 * moves, resizes and showings fall through to the adapter's empty defaults.
 */
package mediamanager.Listener.Window.WindowExits;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import mediamanager.Listener.Common.LogPosHandler;

public class ExtendedUIExitListener extends ComponentAdapter
{
    private LogPosHandler LogHandler;
    
    public ExtendedUIExitListener(LogPosHandler log)
    {
        LogHandler = log;
    }
    
    public void componentHidden(ComponentEvent e)
    {
        LogHandler.HandleLogExit();
    }
}
