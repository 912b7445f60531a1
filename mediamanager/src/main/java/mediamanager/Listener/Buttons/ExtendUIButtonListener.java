package mediamanager.Listener.Buttons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import mediamanager.Listener.Common.LogPosHandler;

/**
 * just listens to the button and passes
 * the real operation to the LogPosHandler.
 */
public class ExtendUIButtonListener implements ActionListener {
    
    LogPosHandler LogHandler;
  
    public ExtendUIButtonListener(LogPosHandler log){  
        this.LogHandler = log;
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        // A null handler passed to the constructor fails only at the first click.
        LogHandler.HandleLogButton();
    }
    
}
