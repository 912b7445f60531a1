package mediamanager.Threads;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

import mediamanager.utils.AutoSuggestUtil;
import mediamanager.utils.CommonAccessHandler;
import mediamanager.utils.JMedThread;

/**
 * Thread for Constraint Text Suggestions
 */
public class FillSuggestionsThread extends JMedThread{
    private AutoSuggestUtil autoSuggestUtil;
    private JComboBox combo;
    private JTextComponent comp;
    private Document doc;

    public FillSuggestionsThread(CommonAccessHandler commonAccessHandler,AutoSuggestUtil autoSuggestUtil, JComboBox combo, JTextComponent comp, Document doc){
        super(commonAccessHandler);
        this.autoSuggestUtil = autoSuggestUtil;
        this.combo = combo;
        this.comp = comp;
        this.doc = doc;
    }
    @Override
    public void run(){
        // The Swing writes run on the event thread: from here, setModel and setText would wait for
        // the document while holding the access that the next typed key's search waits for.
        SwingUtilities.invokeLater(this::FillComb);
    }

    private void FillComb() {
        // Access is held while the model, text and caret are applied, so these writes do not
        // interleave with GetSuggestionsThread updating the same util.
        acquireAccess();
        // The text is read before setModel, which rewrites the editor text.
        String text = autoSuggestUtil.getText();
        combo.setModel(autoSuggestUtil.getModel());
        comp.setText(text);
        System.out.println(autoSuggestUtil.getText());
        System.out.println(autoSuggestUtil.getCaret());
        // The caret must lie within the text just set, otherwise setCaretPosition throws
        // IllegalArgumentException.
        comp.setCaretPosition(autoSuggestUtil.getCaret());
        combo.showPopup();
        releaseAccess();
    }
}
