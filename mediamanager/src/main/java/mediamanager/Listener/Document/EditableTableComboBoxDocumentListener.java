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
 * DocumentListener class responsible for the auto-suggestion in the cells
 * of the mediatable right after selection
 */
public class EditableTableComboBoxDocumentListener implements DocumentListener {
	private CommonAccessHandler commonAccessHandler;
	private Document doc;
	private GetSuggestionsThread sugthread;
	private JComboBox combo;
	private SQLiteDatabaseManager DB;
	private long lastsug = 0L;
	private int Column;
	private AutoSuggestUtil autoSuggestUtil;
	private JTextComponent comp;

	/**
	 * Constructor of the DocuementListener class
	 * @param c describes the current JComboBox
	 * @param Col describes the current column
	 */
	public EditableTableComboBoxDocumentListener(CommonAccessHandler commonAccessHandler, SQLiteDatabaseManager DB,
			JComboBox c, int Col, AutoSuggestUtil autoSuggestUtil) {
		this.commonAccessHandler = commonAccessHandler;
		this.DB = DB;
		this.combo = c;
		this.Column = Col;
		// The editable combo box must use a JTextComponent editor, or this cast throws.
		this.comp = (JTextComponent) combo.getEditor().getEditorComponent();
		// This AutoSuggestUtil is passed in and may be shared, which is why its text is kept
		// current even when no search runs.
		this.autoSuggestUtil = autoSuggestUtil;
	}

	/**
	 * Inherited method of the DocumentListener interface. This method is called
	 * whenever the user enters an character in the textfield and will start the
	 * auto-suggestion-search with certain contrains as defined below. The
	 * search-string is send to the AutoSuggestUtil object
	 */
	@Override
	public void insertUpdate(DocumentEvent e) {
		doc = e.getDocument();
		// A search needs one typed character and at least 2 characters in total. Pastes and other
		// multi-character inserts only update the stored text.
		if ((e.getLength() == 1 && e.getDocument().getLength() > 1)) {
			System.out.println("insert");
			suggest(comp.getCaretPosition() + 1);
			/*
			 * if the length of the insert-string is one and the length of the
			 * document (all text in textfield) is greater than 1 a search for
			 * suggestions is done
			 */
		} else {
			autoSuggestUtil.setText(comp.getText());
			/*
			 * if no search for suggestions is necessary the search-string is
			 * set anyways
			 */
		}
	}

	/**
	 * Inherited method of the DocumentListener interface. This method is called
	 * whenever the user removes a character in the textfield and will start the
	 * auto-suggestion-search with certain contrains as defined below. The
	 * search-string is send to the AutoSuggestUtil object
	 */
	@Override
	public void removeUpdate(DocumentEvent e) {
		doc = e.getDocument();
		autoSuggestUtil.setText(comp.getText());
		// A single-character removal leaving 2 or more characters searches, and one leaving 0 or 1
		// hides the popup. Every removal updates the stored text.
		if (e.getLength() == 1 && e.getDocument().getLength() > 1) {
			System.out.println("remove");
			suggest(e.getOffset());
			/*
			 * if the length of the removed string is one and the length of the
			 * document (all text in textfield) is greater than 1 a search for
			 * suggestions is done
			 */
		} else if ((e.getLength() == 1 && e.getDocument().getLength() <= 1)) {
			/*
			 * if the length of the removed string is one and the length of the
			 * document (all text in textfield) is equal or less than one a
			 * search for suggestions is not executed and the popup is hidden if
			 * it is currently showed
			 */
			combo.hidePopup();
		}
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
		System.out.println("ChangeUpdate");
	}

	private void suggest(int caret) {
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
		// The fill thread gets the editor's document, not the one from the event.
		doc = ((JTextComponent) combo.getEditor().getEditorComponent()).getDocument();
		String valcol = "";
		String groupby = "";
		/*
		 * depending on the value column the correct search column and how the
		 * search results have to be grouped is set
		 */
		if (Column == 0) {
			valcol = "song";
		} else if (Column == 1) {
			valcol = "artist";
			groupby = " GROUP BY artist.name";
		} else if (Column == 2) {
			valcol = "album";
			groupby = " GROUP BY album.name";
		} else if (Column == 3) {
			valcol = "genre";
			groupby = " GROUP BY genre.name";
		}
		// The cap is always applied here, unlike the artist field, which has no cap at exactly 2
		// characters.
		String Limit = "LIMIT 50";
		try {
			/*
			 * This is mostly the same as in ArtistComboBoxDocumentListener.java.
			 * A thread is created, which does the search with the search-string.
			 * The search-up is going to be limited to a certain count of results
			 * After the search is done, another thread is created, which fills
			 * the suggestion into the JComboBox next to the textfield.
			 */
			sugthread = new GetSuggestionsThread(commonAccessHandler, DB, combo, groupby, valcol + ".name",
					autoSuggestUtil, Limit, "table");
			sugthread.start();
			// Waits for the search so the fill thread starts only once results are ready.
			sugthread.join();
			FillSuggestionsThread fillthread = new FillSuggestionsThread(commonAccessHandler, autoSuggestUtil, combo,
					comp, doc);
			fillthread.start();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Set after every attempt, including ones whose exception was swallowed.
		lastsug = System.currentTimeMillis();
	}
}
