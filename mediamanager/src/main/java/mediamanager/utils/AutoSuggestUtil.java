/*
 * Holds state for an autosuggestion: a running flag, a caret position that starts at 0, a text
 * string and a combo box model. Each of these four is stored and returned as is by its setter and
 * getter, and nothing here acts on them.
 */
package mediamanager.utils;

import javax.swing.DefaultComboBoxModel;
import javax.swing.text.JTextComponent;

/**
 * Helper class for Autosuggestion
 *
 */
public class AutoSuggestUtil {
	private JTextComponent comp;
	private boolean suggestionrunning;
	private int caret = 0;
	private String text;
	private DefaultComboBoxModel model;

	public AutoSuggestUtil() {
		
	}

	public void setRunning(boolean suggestionrunning) {
		this.suggestionrunning = suggestionrunning;
	}

	public boolean getRunning() {
		return suggestionrunning;
	}

	public int getCaret() {
		return caret;
	}

	public void setCaret(int caret) {
		this.caret = caret;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setModel(DefaultComboBoxModel model) {
		this.model = model;
	}

	public DefaultComboBoxModel getModel() {
		return model;
	}

}
