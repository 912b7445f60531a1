/*
 * Listens to an album table model and turns a single-cell edit into a database change, then either
 * records the new value in AlbumData or writes the old value back into the model. A name edit in
 * column 0 is first checked against the other albums of the same artist. The album row is then
 * renamed and each of its songs is passed to SongMaker.moveSongFile. An artist edit in column 1
 * gets an artist id from MainValidater.createArtist and reassigns the album's songs of the old
 * artist. A 100 ms time gate keeps the listener's own setValueAt calls from being handled as new
 * edits.
 */
package mediamanager.Listener.Table;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

import mediamanager.Import.SongMaker;
import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.Validation.MainValidater;
import mediamanager.utils.AutoSuggestUtil;
import mediamanager.utils.Except;
import mediamanager.utils.SQLDataContainer;

/**
 * Writes the edits of the album table to the database: column 0 renames the album, column 1 moves
 * the album's songs to another artist. The AlbumData rows hold AlbumID, ArtistID, album name and
 * artist name.
 */
public class TableModelChangeListenerAlbumView implements TableModelListener
{
    private SQLiteDatabaseManager DB;
    private SQLDataContainer AlbumData;
    private DefaultTableModel model;
    private MainValidater mainValidater;
    private long lastchange = System.currentTimeMillis();
    private AutoSuggestUtil autoSuggestUtil;
    private SongMaker songMaker;

    public TableModelChangeListenerAlbumView(AutoSuggestUtil autoSuggestUtil, SQLiteDatabaseManager DB, SQLDataContainer AlbumData, DefaultTableModel model)
    {
        this.autoSuggestUtil = autoSuggestUtil;
        this.DB = DB;
        this.AlbumData = AlbumData;
        this.model = model;
        this.mainValidater = new MainValidater(DB);
        this.songMaker = new SongMaker(DB);
    }

    public void tableChanged(TableModelEvent tme)
    {
        // only react to updates of one cell, and ignore the events caused by our own setValueAt calls
        if(tme.getType() == TableModelEvent.UPDATE && tme.getColumn() != TableModelEvent.ALL_COLUMNS && (System.currentTimeMillis() - lastchange) > 100)
        {
            // Stamped before any setValueAt below, so the UPDATE events those calls fire arrive
            // within 100 ms and are dropped; a real edit within 100 ms of the previous one is
            // dropped too.
            lastchange = System.currentTimeMillis();
            int changedColumn = tme.getColumn();
            // A model row, since the event comes from the model; AlbumData is read and written
            // with the same index.
            int changedRow = tme.getLastRow();
            Object newval;
            if(changedColumn == 1)
            {
                // the artist is edited in a combo box, its typed text is held by the AutoSuggestUtil
                newval = autoSuggestUtil.getText();
                // Writes the typed text into the cell; the event this fires is swallowed by the
                // time gate.
                model.setValueAt(newval, changedRow, changedColumn);
            }
            else
                newval = model.getValueAt(changedRow, changedColumn);
            // Cell columns are offset by two in AlbumData: column 0 reads index 2, the album name,
            // and column 1 reads index 3, the artist name.
            Object oldval = AlbumData.getValue(changedRow, changedColumn+2, true);
            boolean updated = false;
            // Null, empty or unchanged values leave updated false, so the old value is written
            // back below.
            if(newval != null && !newval.equals("") && !newval.equals(oldval))
            {
                if(changedColumn == 0)
                    updated = validateAlbum((String)newval, changedRow) && updateAlbumName((String)newval, changedRow);
                else if(changedColumn == 1)
                    updated = changeAlbumArtist((String)newval, changedRow);
            }
            if(updated)
            {
                AlbumData.setValue(changedRow, changedColumn+2, newval);
                System.out.println("update erfolgreich ausgeführt");
            }
            else
            {
                // Restores the cached value on any refusal or failure; the event this fires is
                // dropped by the time gate.
                model.setValueAt(oldval, changedRow, changedColumn);
                System.out.println("update verweigert");
            }
        }
    }

    // refused when another album of this artist already has the name
    private boolean validateAlbum(String newval, int row)
    {
        String sql = "SELECT album.rowID AS 'AlbumID' FROM album INNER JOIN song ON song.AlbumID=album.rowID INNER JOIN artist ON song.ArtistID=artist.rowID WHERE album.Name=? AND artist.rowID=? GROUP BY album.rowID";
        ResultSet rs = DB.doQuery(sql, Except.replaceExceptional(newval, false), AlbumData.getValue(row, 1, true));
        try
        {
            while(rs.next())
            {
                // Any album of this artist with the same name but another AlbumID refuses the
                // rename. A match with the row's own AlbumID is allowed, and no rows means the
                // name is free.
                if(rs.getInt("AlbumID") != (Integer)AlbumData.getValue(row, 0, true))
                    return false;
            }
            return true;
        }
        catch(SQLException e)
        {
            // A query failure refuses the rename.
            return false;
        }
    }

    // the files of the album's songs move to the folder of the new name
    private boolean updateAlbumName(String newval, int row)
    {
        // Song paths are read before the UPDATE, while the album still has its old name, and moved
        // only after it succeeds.
        Map<Integer, String> oldPaths = new HashMap<>();
        ResultSet rs = DB.doQuery("SELECT rowID FROM song WHERE AlbumID=?", AlbumData.getValue(row, 0, true));
        try
        {
            while(rs.next())
                oldPaths.put(rs.getInt("rowID"), songMaker.getSongPath(rs.getInt("rowID")));
        }
        catch(SQLException e)
        {
            // A failed query is only printed; the rename goes on with the paths collected so far.
            e.printStackTrace();
        }
        String sql = "UPDATE album SET Name=? WHERE rowID=?";
        // Zero changed rows refuses the edit and moves no file.
        if(DB.doUpdate(sql, Except.replaceExceptional(newval, false), AlbumData.getValue(row, 0, true)) == 0)
            return false;
        for(Map.Entry<Integer, String> song : oldPaths.entrySet())
            songMaker.moveSongFile(song.getValue(), song.getKey());
        return true;
    }

    private boolean changeAlbumArtist(String newval, int row)
    {
        int ArtistID = mainValidater.createArtist(newval);
        // -1 from createArtist refuses the edit before any song is touched.
        if(ArtistID == -1)
            return false;
        // Only songs of this album that still have the row's cached artist change. For example,
        // album 5 with cached artist 2, edited to artist 7, updates only the songs with AlbumID 5
        // and ArtistID 2.
        String sql = "UPDATE song SET ArtistID=? WHERE AlbumID=? AND ArtistID=?";
        if(DB.doUpdate(sql, ArtistID, AlbumData.getValue(row, 0, true), AlbumData.getValue(row, 1, true)) == 0)
            return false;
        // Keeps the cached ArtistID at index 1 in step, so the next name check or artist edit on
        // this row uses the new artist.
        AlbumData.setValue(row, 1, ArtistID);
        return true;
    }
}
