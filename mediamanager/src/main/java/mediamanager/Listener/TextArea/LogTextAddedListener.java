/*
 * Keeps a log text area scrolled to its end: whenever the component this listener is attached to
 * is resized, the caret moves past the last character.
 */
package mediamanager.Listener.TextArea;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JTextArea;

public class LogTextAddedListener extends ComponentAdapter 
{
    JTextArea textarea;
    public LogTextAddedListener(JTextArea ta)
    {
        textarea = ta;
    }
    @Override
    public void componentResized(ComponentEvent evt) { textarea.setCaretPosition(textarea.getDocument().getLength());}
}
