/*
 * Handles single-cell edits of a song table by checking them against the database, then either
 * storing them or putting the old value back. It takes the edited value from the model for column
 * 4 and from autoSuggestUtil for every other column, then builds the full five-column row as it
 * would look after the edit. validateSong rejects an edit that would duplicate another song, and
 * performChanges sends the value to the update method for that column. On success the cached
 * SongData row is updated; on failure or rejection the old value goes back into the model. The
 * lastchange timestamp makes the handler ignore any event that arrives within 100 ms of the one it
 * last handled.
 */
package mediamanager.Listener.Table;

import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

import mediamanager.Import.SongMaker;
import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.Validation.MainValidater;
import mediamanager.utils.AutoSuggestUtil;
import mediamanager.utils.Except;
import mediamanager.utils.SQLDataContainer;

public class TableModelChangeListenerSongView implements TableModelListener
{
    private SQLiteDatabaseManager DB;
    private SQLDataContainer SongData;
    private DefaultTableModel model;
    private MainValidater mainValidater;
    /**
     * Starts at construction time, so an edit made within 100 ms of creating the listener is
     * ignored too.
     */
    private long lastchange = System.currentTimeMillis();
    private AutoSuggestUtil autoSuggestUtil;
    private SongMaker songMaker;
    
    public TableModelChangeListenerSongView(AutoSuggestUtil autoSuggestUtil, SQLiteDatabaseManager DB, SQLDataContainer SongData, DefaultTableModel model)
    {
        this.autoSuggestUtil = autoSuggestUtil;
        this.DB = DB;
        this.SongData = SongData;
        this.model = model;
        this.mainValidater = new MainValidater(DB);
        this.songMaker = new SongMaker(DB);
    }
    
    public void tableChanged(TableModelEvent tme)
    {
        // only react to updates of one cell, and ignore the events caused by our own setValueAt calls
        if(tme.getType() == TableModelEvent.UPDATE && tme.getColumn() != TableModelEvent.ALL_COLUMNS && (System.currentTimeMillis() - lastchange) > 100)
        {
            // The timestamp is set before any setValueAt below, so the UPDATE event those calls
            // fire synchronously lands inside the 100 ms window and is dropped.
            lastchange = System.currentTimeMillis();
            int changedColumn = tme.getColumn();
            int changedRow = tme.getLastRow();
            Object newval;
            // For columns 0 to 3 the autoSuggestUtil text replaces whatever the model stored;
            // column 4 keeps the model's own value.
            if(changedColumn != 4)
            {
                newval = autoSuggestUtil.getText();
                model.setValueAt(newval, changedRow, changedColumn);
            }
            else
                newval = model.getValueAt(changedRow, changedColumn);
            // SongData columns sit one place to the right of the table's, because SongData column
            // 0 holds the song ID; for example, table column 2 is SongData column 3. The old value
            // comes from SongData because the model already holds the new one.
            Object oldval = SongData.getValue(changedRow, changedColumn+1, true);
            Object val0 = model.getValueAt(changedRow, 0);
            Object val1 = model.getValueAt(changedRow, 1);
            Object val2 = model.getValueAt(changedRow, 2);
            Object val3 = model.getValueAt(changedRow, 3);
            Object val4 = model.getValueAt(changedRow, 4);
            // Makes sure the edited column carries newval in the row being checked; for column 4
            // the model value read above is already newval.
            switch(changedColumn)
            {
                case 0: val0 = newval; break;
                case 1: val1 = newval; break;
                case 2: val2 = newval; break;
                case 3: val3 = newval; break;
            }
            System.out.println("tablechanged in column:"+changedColumn+" row:"+changedRow);
            System.out.println("Value of Cell:"+model.getValueAt(changedRow, changedColumn));
            System.out.println("Value of SongData:"+SongData.getValue(changedRow, changedColumn+1, true));
            // Every cell is cast to String, so a non-String value in any of the five columns
            // throws ClassCastException here.
            if(validateSong((String)newval, (String)val0, (String)val1, (String)val2, (String)val3, (String)val4, changedRow))
            {
                // performChanges also returns false for an unchanged value, so an edit that
                // changes nothing reverts without a database write.
                if(performChanges(newval, oldval, changedColumn,changedRow))
                {
                    SongData.setValue(changedRow, changedColumn+1, newval);
                    System.out.println("Value of SongData: " + SongData.getValue(changedRow, changedColumn+1, true));
                    System.out.println("update erfolgreich ausgeführt");
                }
                else
                {
                    model.setValueAt(oldval, changedRow, changedColumn);
                    System.out.println("update fehlgeschlagen");
                }
            }
            else
            {
                model.setValueAt(oldval, changedRow, changedColumn);
                System.out.println("update verweigert");
            }
        }
    }
    
    /**
     * Returns false, with no database call, when the new value equals the stored one. Otherwise it
     * dispatches by table column: 0 name, 1 artist, 2 album, 3 genre, 4 year; for example, column
     * 3 with "Rock" goes to updateSongGenre. Any other column yields false.
     */
    private boolean performChanges(Object newval, Object oldval, int col, int row)
    {
        if(newval.equals(oldval))
        {
            System.out.println("aborted update");
            return false;
        }
        switch(col)
        {
            case 0: return updateSongName((String)newval, row); 
            case 1: return updateSongArtist((String)newval, row); 
            case 2: return updateSongAlbum((String)newval, row); 
            case 3: return updateSongGenre((String)newval, row); 
            case 4: return updateSongYear((String)newval, row); 
            default: return false;
        }   
    }
    
    /**
     * Rejects an empty value, then looks for a song with the same name, artist, album, year and
     * genre. No match accepts the edit, and a match whose SongID is this row's ID accepts it
     * because the row only found itself. A different ID rejects it: if row 7 is renamed to a name
     * that song 12 already has with the same other four values, 12 ≠ 7 gives false. Only the first
     * result row is examined, and an SQLException rejects the edit.
     */
    private boolean validateSong(String newval, String SongName, String ArtistName, String AlbumName, String Genre, String Year, int row)
    {
        if(newval.equals(""))
        {
            System.out.println("Wert darf nicht leer sein!");
            return false;
        }
        // Genre is joined only so it can be compared by name; year is compared as a quoted string,
        // matching how updateSongYear stores it.
        String sql = "SELECT song.rowID AS 'SongID', song.Name AS 'SongName', artist.Name AS 'ArtistName', album.Name AS 'AlbumName', song.year AS 'SongYear' FROM song"+
                    " INNER JOIN artist ON song.ArtistID=artist.rowID"+
                    " INNER JOIN album ON song.AlbumID=album.rowID INNER JOIN genre on song.GenreID=genre.rowID"+ 
                    " WHERE song.Name='"+Except.replaceExceptional(SongName,true)+"' AND artist.Name='"+Except.replaceExceptional(ArtistName,true)+"' AND album.Name='"+Except.replaceExceptional(AlbumName,true)+"'"
                    + " AND song.year='"+Except.replaceExceptional(Year,true)+"' AND genre.Name='"+Except.replaceExceptional(Genre, true)+"'";
        ResultSet rs = DB.doQuery(sql);
        try
        {
            if(!rs.next())
            {
                System.out.println("accepted due to No Result");
                return true;
            }
            int fetchID = rs.getInt("SongID");
            // The Integer is unboxed, so the IDs are compared by number rather than by reference.
            if(fetchID == (Integer)SongData.getValue(row, 0, true))
            {
                System.out.println("accepted due to equal ID");
                return true;
            }
            else
            {
                System.out.println("rejected due to unequal ID");
                return false;
            }
        }
        catch(SQLException e) 
        {
            System.out.println("rejected due to other reason");
            return false; 
        }
    }

    /**
     * Looks up the song's path before the UPDATE and passes it, with the song ID, to moveSongFile
     * after it. moveSongFile runs whatever the affected count is; the result is true when at least
     * one row changed.
     */
    private boolean updateSongName(String newval, int row)
    {
        String oldPath = songMaker.getSongPath((Integer)SongData.getValue(row, 0, true));
        String sql = "UPDATE song SET Name='" +Except.replaceExceptional(newval, true)+ "' WHERE rowID=" + SongData.getValue(row, 0, true);
        int affected = DB.doUpdate(sql);
        songMaker.moveSongFile(oldPath, (Integer)SongData.getValue(row, 0, true));
        if(affected == 0)
            return false;
        else
            return true;
    }
    
    /**
     * createArtist returns the artist's ID, or -1, which ends the update with no write. Unlike a
     * name or album change, no file is moved here.
     */
    private boolean updateSongArtist(String newval, int row)
    {
        int ArtistID = mainValidater.createArtist(newval);
        if(ArtistID == -1)
            return false;
        String sql = "UPDATE song SET ArtistID=" + ArtistID + " WHERE rowID=" + SongData.getValue(row, 0, true);
        int affected = DB.doUpdate(sql);
        if(affected == 0)
            return false;
        else
            return true;
    }

    /**
     * First calls createArtist for the artist in table column 1 and ignores its result, then calls
     * createAlbum. The path and move steps follow the same order as in updateSongName.
     */
    private boolean updateSongAlbum(String newval, int row)
    {
        System.out.println("update Song Album");
        mainValidater.createArtist((String)model.getValueAt(row, 1));
        int AlbumID = mainValidater.createAlbum(newval);
        if(AlbumID == -1)
            return false;
        String oldPath = songMaker.getSongPath((Integer)SongData.getValue(row, 0, true));
        String sql = "UPDATE song SET AlbumID=" + AlbumID + " WHERE rowID=" + SongData.getValue(row, 0, true);
        int affected = DB.doUpdate(sql);
        songMaker.moveSongFile(oldPath, (Integer)SongData.getValue(row, 0, true));
        if(affected == 0)
            return false;
        else
            return true;
    }
    
    /**
     * A -1 from createGenre stops the update before the song row is touched.
     */
    private boolean updateSongGenre(String newval, int row)
    {
        System.out.println("SongGenre called");
        int GenreID = mainValidater.createGenre(newval);
        if(GenreID == -1)
        {
            return false;
        }
        String sql = "UPDATE song SET GenreID=" + GenreID + " WHERE rowID=" + SongData.getValue(row, 0, true);
        int affected = DB.doUpdate(sql);
        if(affected == 0)
            return false;
        else
            return true;
    }

    /**
     * Stores the year as a quoted string literal, not a number.
     */
    private boolean updateSongYear(String newval, int row)
    {
        System.out.println("SongYear called");
        String sql = "UPDATE song SET year='" + Except.replaceExceptional(newval, true) + "' WHERE rowID=" + SongData.getValue(row, 0, true);
        int affected = DB.doUpdate(sql);
        if(affected == 0)
            return false;
        else
            return true;
    }

}
