/*
 * When Enter is released in the IP field, a VerifyManualIPThread is started with the list, the
 * field and the media list, so the check runs off the Swing event thread.
 */
package mediamanager.Listener.Key;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import mediamanager.Threads.VerifyManualIPThread;

public class IpFieldKeyListener implements KeyListener {


    private javax.swing.JList List;
    private javax.swing.JTextField IpField;
    private ArrayList MediaList;

    public IpFieldKeyListener(javax.swing.JList List, javax.swing.JTextField IpField, ArrayList MediaList) {
        this.List = List;
        this.IpField = IpField;
        this.MediaList = MediaList;
    }

    public void keyPressed(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {
        if(e.getKeyChar()=='\n') {
            // Each Enter starts a new thread, so quick repeated presses can run several checks at
            // the same time.
            Thread t = new VerifyManualIPThread(List,IpField,MediaList);
            t.start();
        }
    }

    public void keyTyped(KeyEvent e) {
    }
}
