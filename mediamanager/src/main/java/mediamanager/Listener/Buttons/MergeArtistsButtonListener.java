/*
 * Merges artists on a MergeArtistThread. The thread gets the artist table, its SQLDataContainer
 * and the new artist name typed in the text field.
 */
package mediamanager.Listener.Buttons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;
import javax.swing.JTextField;

import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.Threads.Merging.MergeArtistThread;
import mediamanager.utils.SQLDataContainer;

public class MergeArtistsButtonListener implements ActionListener {
    private SQLiteDatabaseManager DB;
    private JTextField artistTextField;
    private JTable table;
    private SQLDataContainer artistData;
    
    public MergeArtistsButtonListener(SQLiteDatabaseManager DB, JTable table, JTextField artistTextField, SQLDataContainer artistData) {
        this.DB = DB;
        this.artistTextField = artistTextField;
        this.table = table;
        this.artistData = artistData;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The name is read once, at click time, so later edits to the field do not reach the
        // running thread.
        String newArtist = artistTextField.getText();
        Thread mergeThread = new MergeArtistThread(table, DB, newArtist, artistData);
        mergeThread.start();
        // wait till the merging is finished
        try {
            // Blocks until the merge thread ends, so the handler returns with the merge finished.
            // An interrupt only prints its stack trace.
            mergeThread.join();
        } catch(InterruptedException ie) {
            ie.printStackTrace();
        }
    }
}
