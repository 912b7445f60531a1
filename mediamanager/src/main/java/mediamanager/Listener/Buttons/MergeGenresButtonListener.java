/*
 * Merges genres on a MergeGenreThread. The thread gets the genre table, its SQLDataContainer and
 * the target genre name from the text field.
 */
package mediamanager.Listener.Buttons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;
import javax.swing.JTextField;

import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.Threads.Merging.MergeGenreThread;
import mediamanager.utils.SQLDataContainer;

public class MergeGenresButtonListener implements ActionListener {
    private SQLiteDatabaseManager DB;
    private JTextField genreTextField;
    private JTable table;
    private SQLDataContainer genreData;
    
    public MergeGenresButtonListener(SQLiteDatabaseManager DB, JTable table, JTextField genreTextField, SQLDataContainer genreData) {
        this.DB = DB;
        this.genreTextField = genreTextField;
        this.table = table;
        this.genreData = genreData;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The genre name is captured once per click as an immutable String and handed to the new
        // thread.
        String newGenre = genreTextField.getText();
        MergeGenreThread mergeThread = new MergeGenreThread(table, DB, newGenre, genreData);
        mergeThread.start();
        // wait till the merging is finished
        try {
            // The handler does not return until the merge thread has ended. If the wait is
            // interrupted, the trace is printed and the handler returns.
            mergeThread.join();
        } catch(InterruptedException ie) {
            ie.printStackTrace();
        }
    }
    
}
