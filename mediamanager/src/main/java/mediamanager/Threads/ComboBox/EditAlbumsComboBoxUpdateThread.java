package mediamanager.Threads.ComboBox;

import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JComboBox;

import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.utils.Except;

/**
 * this class is a Thread which takes all artist names out of the Database and
 * puts them into one single Combobox
 *
 * @see mediamanager.SQlite.SQLiteDatabaseManager
 * @see javax.swing.JComboBox
 *
 * 
 */
public class EditAlbumsComboBoxUpdateThread extends Thread {

    /*
     * JComboBox containing all possible artist's inside the Database
     */
    JComboBox cbox;
    /*
     * SQLiteDatabaseManager to get access to database
     */
    SQLiteDatabaseManager DB;

    /**
     * Constructor
     *
     * @param db SQLiteDatabaseManager to get access to Database
     * @param cb JComboBox to update
     *
     * @see mediamanager.SQlite.SQLiteDatabaseManager
     * @see javax.swing.JComboBox
     *
     */
    public EditAlbumsComboBoxUpdateThread(SQLiteDatabaseManager db, JComboBox cb) {
        cbox = cb;
        DB = db;
    }

    @Override
    public void run() {
        fill_cb();
    }

    /**
     * actual method to edit the JComboBox
     */
    private void fill_cb() {
        // Clearing first means the box stays empty, or only partly filled, if the query fails.
        cbox.removeAllItems();
        String sql = "SELECT Name from Artist";
        ResultSet rs = DB.doQuery(sql);
        try {
            while (rs.next()) {
                // JDBC matches column labels case-insensitively, so "name" finds the Name column.
                // Each stored name is converted with replaceExceptionalReverse before it is shown.
                cbox.addItem(Except.replaceExceptionalReverse(rs.getString("name")));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}
