/*
 * Saves edits made in the song table when Enter is released, then moves the editor to another
 * cell. Enter moves down the same column, while Shift+Enter or Tab moves right, wrapping to the
 * start. The text is read from the combo box editor's document for every column except the last,
 * which uses the document given to the constructor. A changed value is sent by column: the song
 * name gets a duplicate check, while artist, album and genre are resolved to IDs through
 * MainValidater, where -1 means failure. The mouse listener holds the current cell and its
 * original value, and the navigation methods update both before editing the next cell.
 */
package mediamanager.Listener.Key;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

import mediamanager.Custom.SwingXComboBoxCellEditor;
import mediamanager.Listener.Mouse.TableCellEnterMouseListener;
import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.Validation.MainValidater;
import mediamanager.utils.AutoSuggestUtil;
import mediamanager.utils.Except;
import mediamanager.utils.SQLDataContainer;

public class MusicTableKeyListener implements KeyListener{

    private JTable table;
    private Document doc;
    private TableCellEnterMouseListener mouselisten;
    private SQLiteDatabaseManager DB;
    private SQLDataContainer SongData;
    private int SongRow;
    private int SongColumn;
    private MainValidater mainValidater;
    private Document lastcoldoc;
    private AutoSuggestUtil autoSuggestUtil;

    public MusicTableKeyListener(JTable table, TableCellEnterMouseListener mouselisten, SQLiteDatabaseManager DB, SQLDataContainer SongData, Document lastcoldoc, AutoSuggestUtil autoSuggestUtil, JTextComponent lastcolcomp)
    {
        this.lastcoldoc = lastcoldoc;
        this.table = table;
        this.mouselisten = mouselisten;
        this.DB = DB;
        this.SongData = SongData;
        this.autoSuggestUtil = autoSuggestUtil;
        mainValidater = new MainValidater(DB);
    }

    public void keyPressed(KeyEvent e) {}

    public void keyReleased(KeyEvent e) {

        // The current row and column are copied into fields here, because validation and
        // navigation read them from there.
        final int editingRow = mouselisten.getCurrentRow();
        SongRow=editingRow;
        final int editingColumn = mouselisten.getCurrentColumn();
        SongColumn=editingColumn;

        if(e.getKeyChar()=='\n') {
            // Every column before the last is expected to use a SwingXComboBoxCellEditor, and the
            // casts depend on it.
            if(SongColumn<(table.getColumnCount()-1)) {
                SwingXComboBoxCellEditor editor = (SwingXComboBoxCellEditor) table.getCellEditor(editingRow, editingColumn);
                JComboBox combobox = (JComboBox) editor.getComponent();
                JTextComponent text = (JTextComponent) combobox.getEditor().getEditorComponent();
                doc = text.getDocument();
            }
            else {
                doc=lastcoldoc;
            }

            String val ="";

            try {
                val=doc.getText(0,doc.getLength());
            }
            catch (BadLocationException ex) {}

            // As in the album table, an unchanged value is refused, and a change from an empty
            // original is skipped.
            String valbefore =mouselisten.getCurrentValue();
            if(!valbefore.equals(val)) {
                if(!valbefore.equals("")) {
                    System.out.println("Insert gestartet");
                    if(validateInput(SongColumn,val))
                        System.out.println("Erfolgreich upgedatet");
                }
            }
            else
                System.out.println("Eingabe verweigert");

            System.out.println(val);

            // The editor moves on whether the update succeeded, failed or was skipped.
            if(e.isShiftDown())
                moveToNextCellTab();
            else
                moveToNextCellEnter();
        }
        else if (e.getKeyChar()=='\t')
            moveToNextCellTab();
    }

    public void keyTyped(KeyEvent e) {}

    private boolean validateInput(int Column, String value) {
        switch (Column) {
            case 0:
                // Columns 2, 3 and 5 of the row are passed as the artist name, album name and
                // year.
                if(validateSong(value,(String)SongData.getValue(SongRow,2,true),(String)SongData.getValue(SongRow,3,true),(String)SongData.getValue(SongRow,5,true)))
                    return updateSongName(value);
                // A rejected duplicate name breaks out of the switch and falls through to return
                // false.
                break;
            case 1:
                return updateSongArtist(value);
            case 2:
                return updateSongAlbum(value);
            case 3:
                return updateSongGenre(value);
        }
        return false;
    }

    private boolean validateSong(String newvalue, String ArtistName,String AlbumName, String Year) {
        // A song counts as a duplicate only if name, artist, album and year all match, and the
        // year is compared as a quoted string.
        String sql = "SELECT song.rowID AS 'SongID', song.Name AS 'SongName', artist.Name AS 'ArtistName', album.Name AS 'AlbumName', song.year AS 'SongYear' FROM song INNER JOIN artist ON song.ArtistID=artist.rowID INNER JOIN album ON song.AlbumID=album.rowID WHERE song.Name='"+ Except.replaceExceptional(newvalue,true)+"' AND artist.Name='"+Except.replaceExceptional(ArtistName,true)+"' AND album.Name='"+Except.replaceExceptional(AlbumName,true)+"' AND song.year='"+Except.replaceExceptional(Year,true)+"'";
        ResultSet rs = DB.doQuery(sql);
        try {
            if(rs.next()) {
                int fetchID = rs.getInt("SongID");
                // Example: this row's song ID is 12 and the query returns 15. Another song already
                // has this name, artist, album and year, so the rename is refused.
                if(fetchID!=(Integer)SongData.getValue(SongRow,0,true)) {
                    return false;
                }
            }
            return true;
        }
        catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean updateSongName(String newval) {
        String sql="UPDATE song SET Name='"+Except.replaceExceptional(newval,true)+"' WHERE rowID="+(Integer)SongData.getValue(SongRow,0,true);
        int affected = DB.doUpdate(sql);
        if(affected==0)
            return false;
        else
            return true;
    }

    private boolean updateSongArtist(String newval) {
        int ArtistID = mainValidater.createArtist(newval);
        if(ArtistID==-1)
            return false;
        // Unlike the album table, only this one song row is reassigned.
        String sql = "UPDATE song SET ArtistID="+ArtistID+" WHERE rowID="+(Integer)SongData.getValue(SongRow,0,true);
        int affected = DB.doUpdate(sql);
        if(affected==0)
            return false;
        else
            return true;
    }

    private boolean updateSongGenre(String newval) {
        int GenreID = mainValidater.createGenre(newval);
        if(GenreID==-1)
            return false;
        String sql = "UPDATE song SET GenreID="+GenreID+" WHERE rowID="+(Integer)SongData.getValue(SongRow,0,true);
        int affected = DB.doUpdate(sql);
        if(affected==0)
            return false;
        else
            return true;
    }

    private boolean updateSongAlbum(String newval) {
        int AlbumID = mainValidater.createAlbum(newval);
        if(AlbumID==-1)
            return false;
        // The album ID comes from the name alone, without regard to the song's artist.
        String sql = "UPDATE song SET AlbumID="+AlbumID+" WHERE rowID="+(Integer)SongData.getValue(SongRow,0,true);
        int affected = DB.doUpdate(sql);
        if(affected==0)
            return false;
        else
            return true;
    }

    private void moveToNextCellTab() {
        // In the last column, Tab moves to column 0 of the next row, and from the last row it
        // wraps to (0, 0). Example: with 4 columns and 3 rows, leaving row 2, column 3 goes to row
        // 0, column 0.
        if(mouselisten.getCurrentColumn()==table.getColumnCount()-1) {
            if(mouselisten.getCurrentRow()!=SongData.getRowCount()-1) {
                // setNewEditCell takes the column first and the row second, the reverse of the
                // JTable calls below.
                mouselisten.setNewEditCell(0,SongRow+1);
                // The new cell's value is stored before editing starts, so the next Enter compares
                // against it.
                mouselisten.setNewValue((String)table.getValueAt(SongRow+1,0));
                table.editCellAt(SongRow+1,0);
                table.changeSelection(SongRow+1,0,false, false);
            }
            else {
                mouselisten.setNewEditCell(0,0);
                mouselisten.setNewValue((String)table.getValueAt(0,0));
                table.editCellAt(0,0);
                table.changeSelection(0,0,false,false);
            }
        }
        else {
            mouselisten.setNewEditCell(SongColumn+1,SongRow);
            mouselisten.setNewValue((String)table.getValueAt(SongRow,SongColumn+1));
            table.editCellAt(SongRow,SongColumn+1);
            table.changeSelection(SongRow,SongColumn+1,false,false);
        }
    }

    private void moveToNextCellEnter() {
        // The row count comes from SongData, not the table. From the last row, Enter wraps to row
        // 0 in the same column.
        if(mouselisten.getCurrentRow()!=SongData.getRowCount()-1) {
            mouselisten.setNewEditCell(SongColumn,SongRow+1);
            mouselisten.setNewValue((String)table.getValueAt(SongRow+1,SongColumn));
            table.editCellAt(SongRow+1,SongColumn);
            table.changeSelection(SongRow +1,SongColumn,false, false);
        }
        else {
            mouselisten.setNewEditCell(SongColumn,0);
            mouselisten.setNewValue((String)table.getValueAt(0,SongColumn));
            table.editCellAt(0,SongColumn);
            table.changeSelection(0,SongColumn,false,false);
        }
    }
}
