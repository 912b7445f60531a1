package mediamanager.Threads;

import javax.swing.JTable;
import javax.swing.JTextField;

import mediamanager.Import.SongMaker;
import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.Validation.MainValidater;
import mediamanager.utils.Except;
import mediamanager.utils.SQLDataContainer;

/**
 * Writes the detail fields (title, artist, album, genre, year = songData columns 1 to 5) to the
 * song selected in the table.
 */
public class ValueUpdateThreadSongView extends Thread {
    private SQLiteDatabaseManager DB;
    private JTextField[] Fields;
    private SQLDataContainer SongData;
    private JTable table;

    /**
     * Constructor
     */
    public ValueUpdateThreadSongView(SQLiteDatabaseManager db, JTextField[] fields, SQLDataContainer songData, JTable tbl) {
        DB = db;
        Fields = fields;
        SongData = songData;
        table = tbl;
    }

    @Override
    public void run() {
        int row = table.convertRowIndexToModel(table.getSelectedRow());
        MainValidater mainValidater = new MainValidater(DB);
        // artist first, so the album is the one of that artist
        int ArtistID = mainValidater.createArtist(Fields[1].getText());
        int AlbumID = mainValidater.createAlbum(Fields[2].getText());
        int GenreID = mainValidater.createGenre(Fields[3].getText());
        // a new title or album gives the file a new path
        SongMaker songMaker = new SongMaker(DB);
        String oldPath = songMaker.getSongPath((Integer) SongData.getValue(row, 0, true));
        DB.doUpdate("UPDATE song SET Name=?, ArtistID=?, AlbumID=?, GenreID=?, Year=? WHERE rowID=?",
                Except.replaceExceptional(Fields[0].getText(), false), ArtistID, AlbumID, GenreID, Fields[4].getText(), SongData.getValue(row, 0, true));
        songMaker.moveSongFile(oldPath, (Integer) SongData.getValue(row, 0, true));
        for (int i = 0; i < Fields.length; i++) {
            SongData.setValue(row, i + 1, Fields[i].getText());
        }
    }

}
