/*
 * Saves edits made in an album table when Enter is released in the cell editor. It reads the
 * edited text from the shared document and compares it with the value the mouse listener recorded
 * when editing began. A changed value whose original was not empty is sent by column: column 0
 * renames the album after a duplicate check, and column 1 moves the album's songs to another
 * artist. Row data comes from the SQLDataContainer, where column 0 holds the album ID, column 1
 * the artist ID and column 3 the artist name. Results are only printed to standard output.
 */
package mediamanager.Listener.Key;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JTable;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import mediamanager.Listener.Mouse.TableCellEnterMouseListener;
import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.Validation.MainValidater;
import mediamanager.utils.Except;
import mediamanager.utils.SQLDataContainer;

public class AlbumTableKeyListener implements KeyListener {

    private JTable table;
    private TableCellEnterMouseListener mouselisten;
    private SQLiteDatabaseManager DB;
    private SQLDataContainer AlbumData;
    private int AlbumRow;
    private int AlbumColumn;
    private MainValidater mainValidater;
    private Document doc;

    public AlbumTableKeyListener(JTable table, TableCellEnterMouseListener mouselisten, SQLiteDatabaseManager DB, SQLDataContainer AlbumData,
                                 Document doc) {
        this.table = table;
        this.mouselisten = mouselisten;
        this.DB = DB;
        this.AlbumData = AlbumData;
        this.doc = doc;
        mainValidater = new MainValidater(DB);
    }

    public void keyReleased(KeyEvent e) {

        // The row and column come from the mouse listener, not the table selection, so it must
        // already hold the cell being edited when Enter is released.
        final int editingRow = mouselisten.getCurrentRow();
        AlbumRow = editingRow;
        final int editingColumn = mouselisten.getCurrentColumn();
        AlbumColumn = editingColumn;
        String val = "";

        if (e.getKeyChar() == '\n') {
            try {
                // If reading the document fails, val stays empty.
                val = doc.getText(0, doc.getLength());
            } catch (BadLocationException be) {
            }

            String valbefore = mouselisten.getCurrentValue();
            // An unchanged value prints the refusal message. A changed value whose original was
            // empty is skipped without any output.
            if (!valbefore.equals(val)) {
                if (!valbefore.equals("")) {
                    System.out.println("Insert gestartet");
                    if (validateInput(AlbumColumn, val))
                        System.out.println("Erfolgreich upgedatet");
                }
            } else {
                System.out.println("Eingabe verweigert");
            }

            System.out.println(val);

        }

    }

    public void keyPressed(KeyEvent e) {
    }

    public void keyTyped(KeyEvent e) {
    }

    private boolean validateInput(int Column, String value) {
        switch (Column) {
            case 0:
                // Column 3 of the current row is passed as the artist name for the duplicate
                // check.
                if (validateAlbum(value, (String) AlbumData.getValue(AlbumRow, 3, true)))
                    return updateAlbumName(value);
                return false;
            case 1:
                return changeAlbumArtist(value);
            default:
                return false;
        }
    }

    private boolean validateAlbum(String newvalue, String ArtistName) {
        // The join yields one row per song, so grouping by album ID lists each matching album
        // once. Only the first row returned is checked.
        String sql = "SELECT album.rowID AS 'AlbumID' FROM album INNER JOIN song ON song.AlbumID=album.rowID INNER JOIN artist ON song.ArtistID=artist.rowID WHERE album.Name='" + Except.replaceExceptional(newvalue, true) + "' AND artist.Name='" + Except.replaceExceptional(ArtistName, true) + "' GROUP BY album.rowID";
        ResultSet rs = DB.doQuery(sql);
        try {
            if (rs.next()) {
                int fetchID = rs.getInt("AlbumID");
                // Example: if this row's album ID is 7 and the query returns 9, another album by
                // the same artist already has the new name, so the rename is rejected. A result of
                // 7, or no rows at all, allows it.
                if (fetchID != (Integer) AlbumData.getValue(AlbumRow, 0, true)) {
                    return false;
                }
            }
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    private boolean updateAlbumName(String newval) {
        String sql = "UPDATE album SET Name='" + Except.replaceExceptional(newval, true) + "' WHERE rowID=" + (Integer) AlbumData.getValue(AlbumRow, 0, true);
        int affected = DB.doUpdate(sql);
        // An affected count of 0 means no album has this row's ID, and it is reported as a
        // failure.
        if (affected == 0)
            return false;
        else
            return true;
    }

    private boolean changeAlbumArtist(String newval) {
        // Only songs of this album that still belong to the old artist are reassigned. An ID of -1
        // from createArtist stops the change before any update.
        int AlbumID = (Integer) AlbumData.getValue(AlbumRow, 0, true);
        int ArtistID = (Integer) AlbumData.getValue(AlbumRow, 1, true);
        int NewArtistID = mainValidater.createArtist(newval);
        if (NewArtistID == -1)
            return false;
        String sql = "UPDATE song SET ArtistID=" + NewArtistID + " WHERE AlbumID=" + AlbumID + " AND ArtistID=" + ArtistID;
        int affected = DB.doUpdate(sql);
        if (affected == 0)
            return false;
        else
            return true;

    }
}
