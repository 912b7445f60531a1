package mediamanager.Listener.Document;

import javax.swing.JComboBox;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.Threads.FillSuggestionsThread;
import mediamanager.Threads.GetSuggestionsThread;
import mediamanager.utils.AutoSuggestUtil;
import mediamanager.utils.CommonAccessHandler;

/**
 * Listener class for the Text-field in the JcomboBox for the artist
 */
public class ArtistComboBoxDocumentListener implements DocumentListener {
	private Document doc;
	private GetSuggestionsThread sugthread;
	private JComboBox combobox;
	private SQLiteDatabaseManager DB;
	private AutoSuggestUtil autoSuggestUtil;
	private JTextComponent comp;
	private CommonAccessHandler commonAccessHandler;

	/**
	 * Constructor of the DocumentListener class
	 */
	public ArtistComboBoxDocumentListener(CommonAccessHandler commonAccessHandler, SQLiteDatabaseManager DB, JComboBox combobox) {
		this.commonAccessHandler = commonAccessHandler;
		this.DB = DB;
		// The editor cast needs an editable combo box whose editor component is a JTextComponent;
		// any other editor throws ClassCastException here.
		this.comp = (JTextComponent) combobox.getEditor().getEditorComponent();
		this.combobox = combobox;
		// Each listener has its own AutoSuggestUtil, so caret and text state are not shared with
		// other listeners.
		autoSuggestUtil = new AutoSuggestUtil();
	}

	/**
	 * Inherited method of the DocumentListener interface. This method is called
	 * whenever the user enters an character in the textfield and will start the
	 * auto-suggestion-search with certain contrains as defined below.
	 */
	@Override
	public void insertUpdate(DocumentEvent e) {
		doc = e.getDocument();
		// Only single-character inserts start a search, so pasting several characters does
		// nothing. Two characters give an unlimited search, three or more are capped at 50 rows,
		// and one character gives none.
		if (e.getLength() == 1 && doc.getLength() == 2) {
			suggest(comp.getCaretPosition() + 1, "");
			/*
			 * if the length of the insert-string is one and the length of the
			 * document (all text in textfield) is equals 2 a search for
			 * suggestions is done but not limited to a specific count
			 */
		} else if (e.getLength() == 1 && doc.getLength() > 2) {
			suggest(comp.getCaretPosition() + 1, "Limit 50");
			/*
			 * if the length of the insert-string is one and the length of the
			 * document (all text in textfield) is greater than 2 a search for
			 * suggestions is done and limited to 50 resulting rows
			 */
		}
	}

	/**
	 * Inherited method of the DocumentListener interface. This method is called
	 * whenever the user removes a character in the textfield and will start the
	 * auto-suggestion-search with certain contrains as defined below. Also the
	 * suggestion list is hidden, if the length of the string in the textfield
	 * is less than 2
	 */
	@Override
	public void removeUpdate(DocumentEvent e) {
		doc = e.getDocument();
		// After a single-character removal, 2 remaining characters give an unlimited search, 3 or
		// more a capped one, and 0 or 1 hide the popup. Removing several characters at once is
		// ignored.
		if (e.getLength() == 1 && doc.getLength() == 2) {
			suggest(e.getOffset(), "");
			/*
			 * if the length of the removed string is one and the length of the
			 * document (all text in textfield) is equals 2 a search for
			 * suggestions is done but not limited to a specific count
			 */
		} else if (e.getLength() == 1 && doc.getLength() > 2) {
			suggest(e.getOffset(), "Limit 50");
			/*
			 * if the length of the removed string is one and the length of the
			 * document (all text in textfield) is greater than 2 a search for
			 * suggestions is done and limited to 50 resulting rows
			 */
		} else if (e.getLength() == 1 && doc.getLength() < 2) {
			/*
			 * if the length of the removed string is one and the length of the
			 * document (all text in textfield) is less than 2 the suggestion
			 * list is hidden
			 */
			combobox.hidePopup();
		}
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
	}

	private void suggest(int caret, String Limit) {
		/*
		 * the caret is where the text-cursor stands after the change: behind an
		 * inserted char, or where a char was removed (Backspace or Delete)
		 */
		autoSuggestUtil.setCaret(caret);
		/*
		 * the search term to get suggestions for is put into the autoSuggestUtil
		 * object
		 */

		autoSuggestUtil.setText(comp.getText());

		// Any exception, including InterruptedException from join, is printed and swallowed, and
		// no fill thread is started then.
		try {
			/*
			 * A thread is created, which does the search with the search-string.
			 * After the search is done, another thread is created, which fills
			 * the suggestion into the JComboBox next to the textfield.
			 */
			sugthread = new GetSuggestionsThread(commonAccessHandler, DB, combobox, "", ".name",
					autoSuggestUtil, Limit, "artist");
			sugthread.start();
			// join blocks the calling thread until the search is done, so the fill thread always
			// reads finished suggestions. Without it, the fill could run before any results exist.
			sugthread.join();
			FillSuggestionsThread fillthread = new FillSuggestionsThread(commonAccessHandler, autoSuggestUtil, combobox,
					comp, doc);
			fillthread.start();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
