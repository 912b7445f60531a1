/*
 * Reads the target album name and artist from the album tab and merges into them on a
 * MergeAlbumThread. That thread also gets the album table and its SQLDataContainer.
 */
package mediamanager.Listener.Buttons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.Threads.Merging.MergeAlbumThread;
import mediamanager.utils.SQLDataContainer;

public class MergeAlbumsButtonListener implements ActionListener {
    private SQLiteDatabaseManager DB;
    private JTextField AlbumTextField;
    private JComboBox ArtistComboBox;
    private JTable table;
    private SQLDataContainer AlbumData;
    
    public MergeAlbumsButtonListener(JTable table, SQLiteDatabaseManager DB, JTextField AlbumTextField, JComboBox ArtistComboBox, SQLDataContainer AlbumData) {
        this.AlbumTextField = AlbumTextField;
        this.ArtistComboBox = ArtistComboBox;
        this.DB = DB;
        this.table = table;
        this.AlbumData = AlbumData;
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        String newAlbum = AlbumTextField.getText();
        // The artist comes from the combo box's editor component, so text typed into the box is
        // used even when it matches no list item.
        String newArtist = ((JTextComponent)ArtistComboBox.getEditor().getEditorComponent()).getText();
        MergeAlbumThread mergeThread = new MergeAlbumThread(table, DB, newAlbum, newArtist, AlbumData);
        mergeThread.start();
        // wait till the merging is finished
        try {
            // Because of join, the click handler returns only after the merge thread ends. An
            // interrupt prints the stack trace and returns without doing anything more.
            mergeThread.join();
        } catch(InterruptedException ie) {
            ie.printStackTrace();
        }
    }
}
