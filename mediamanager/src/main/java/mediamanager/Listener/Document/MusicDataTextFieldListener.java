/*
 * Keeps a list under a text field in step with what is typed: each insert or removal reads the
 * whole document text and refills the list model with names from the configured table that start
 * with that text. The scroll pane's view must be a JList backed by a DefaultListModel, or the
 * casts in fillprop fail. Attribute changes only print a message.
 */
package mediamanager.Listener.Document;

import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.utils.Except;

/**
 * DocumentListener class
 */
public class MusicDataTextFieldListener implements DocumentListener {
	SQLiteDatabaseManager DB;
	JScrollPane ValueListpane;
	JTextField field;
	/**
	 * Names the table queried in fillprop; it must have a name column.
	 */
	String table;

	public MusicDataTextFieldListener(JScrollPane value, SQLiteDatabaseManager db, JTextField tf, String tbl) {
		this.DB = db;
		this.ValueListpane = value;
		this.field = tf;
		this.table = tbl;
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		System.out.println("insertupdate");
		Document doc = e.getDocument();
		try {
			// The full text is read, not just the changed part, so the list always matches the
			// whole field.
			String content = doc.getText(0, doc.getLength());
			fillprop(content);
		} catch (Exception be) {
			be.printStackTrace();
		}
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		Document doc = e.getDocument();
		try {
			String content = doc.getText(0, doc.getLength());
			fillprop(content);
		} catch (Exception be) {
			be.printStackTrace();
		}
		System.out.println("removeupdate");
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
		System.out.println("changedupdate");
	}

	/**
	 * Fills the list in the scroll pane with all names of the table that
	 * start with the given value.
	 */
	private void fillprop(String val) {
		JList ValueList = (JList) ValueListpane.getViewport().getView();
		DefaultListModel model = (DefaultListModel) ValueList.getModel();
		// Cleared first so names from the previous text never linger; if the query fails the list
		// stays empty.
		model.removeAllElements();
		String sql = "";
		// the value is encoded as the names are stored, inside the SQL string literal
		sql = "SELECT name FROM " + this.table + " WHERE name LIKE '" + Except.replaceExceptional(val, true) + "%'";
		ResultSet rs = DB.doQuery(sql);
		Object Data;
		try {
			while (rs.next()) {
				// Stored names are decoded back before being shown.
				Data = Except.replaceExceptionalReverse(rs.getString("name"));
				System.out.println(Data);
				model.addElement(Data);
			}
		} catch (SQLException sqle) {
			sqle.printStackTrace();
		}
	}
}
