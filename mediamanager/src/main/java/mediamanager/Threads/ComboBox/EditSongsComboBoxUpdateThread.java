package mediamanager.Threads.ComboBox;

import java.sql.ResultSet;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;

import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.utils.Except;

/**
 * this class is a Thread which takes information out of the Database uses
 * all possible artist and all possible Filters
 *
 * @see mediamanager.SQlite.SQLiteDatabaseManager
 * @see javax.swing.JComboBox
 * @see javax.swing.JCheckBox
 *
 * 
 */
public class EditSongsComboBoxUpdateThread extends Thread {

    /*
     * SQLiteDatabaseManager to get data from the Database
     */
    private SQLiteDatabaseManager DB;
    /*
     * JComboBox containing all artists
     */
    private JComboBox Artist;
    /*
     * JComboBox containing albums, optionally filtered by artist
     */
    private JComboBox Album;
    /*
     * JComboBox containing genre associated with a special album and/or artist
     */
    private JComboBox Genre;
    /*
     * JCheckBox for the filter Artist
     */
    private JCheckBox artistFilter;
    /*
     * JCheckBox for the filter album
     */
    private JCheckBox albumFilter;
    /*
     * boolean to update Genre
     */
    private boolean updateGenre;
    /*
     * boolean to update artist
     */
    private boolean updateArtist;
    /*
     * boolean to update album
     */
    private boolean updateAlbum;

    /**
     * Constructor, this constructor should be used
     *
     * @param d Database manager to retrive the data
     * @param art JComboBox containing artist
     * @param alb JComboBox containing albums
     * @param G JComboBox containing Genre
     * @param artcheck JCheckBox containing the enabled state for the artist
     * filter
     * @param albcheck JCheckBox containing the enabled state for the album
     * filter
     * @param upartist boolean, update artist yes or no
     * @param upalbum boolean, update album yes or no
     * @param upgenre boolean, update genre yes or no
     *
     * @see mediamanager.SQlite.SQLiteDatabaseManager
     * @see javax.swing.JComboBox
     * @see javax.swing.JCheckBox
     *
     */
    public EditSongsComboBoxUpdateThread(SQLiteDatabaseManager d, JComboBox art, JComboBox alb,
            JComboBox G, JCheckBox artcheck, JCheckBox albcheck,
            boolean upartist, boolean upalbum, boolean upgenre) {
        this.DB = d;
        this.Artist = art;
        this.Album = alb;
        this.Genre = G;
        this.artistFilter = artcheck;
        this.albumFilter = albcheck;
        this.updateArtist = upartist;
        this.updateAlbum = upalbum;
        this.updateGenre = upgenre;
    }

    /**
     * override the Thread method run
     */
    @Override
    public void run() {
        // When the database is not activated, nothing is queried and all boxes keep their
        // contents.
        if (DB.isActivated()) {
            String sql;
            ResultSet SQLRes;
            // The order matters. The album query reads the artist box's selection and the genre
            // query reads both, so each box is refilled before the next query uses it.
            if (updateArtist) {
                sql = "SELECT Name FROM artist";
                SQLRes = DB.doQuery(sql);
                fillComboBox(SQLRes, this.Artist);
            }
            if (updateAlbum) {
                // After a refill the new model selects its first item, so the filter uses the
                // first artist rather than the user's earlier choice.
                if (this.artistFilter.isSelected()) {
                    // GROUP BY returns each album name once even when many songs share it.
                    sql = "SELECT album.Name from song INNER JOIN album ON song.AlbumID=album.rowID "
                            + "INNER JOIN artist ON song.ArtistID=artist.rowID WHERE artist.Name='"
                            + escapeSql(this.Artist.getSelectedItem()) + "' GROUP BY album.Name";
                } else {
                    sql = "SELECT Name FROM album";
                }
                SQLRes = DB.doQuery(sql);
                fillComboBox(SQLRes, this.Album);
            }
            if (updateGenre) {
                // The two checkboxes give four cases: both filters, artist only, album only, or
                // none.
                if (this.artistFilter.isSelected() && this.albumFilter.isSelected()) {
                    sql = "SELECT genre.Name from song INNER JOIN album ON song.AlbumID=album.rowID "
                            + "INNER JOIN artist ON song.ArtistID=artist.rowID INNER JOIN genre ON song.genreID=genre.rowID "
                            + "WHERE artist.name='" + escapeSql(this.Artist.getSelectedItem()) + "' AND album.name='" + escapeSql(this.Album.getSelectedItem()) + "'"
                            + " GROUP BY genre.Name";
                } else if (this.artistFilter.isSelected() && !this.albumFilter.isSelected()) {
                    sql = "SELECT genre.Name from song INNER JOIN album ON song.AlbumID=album.rowID INNER JOIN artist "
                            + "ON song.ArtistID=artist.rowID  INNER JOIN genre ON song.genreID=genre.rowID WHERE artist.name='"
                            + escapeSql(this.Artist.getSelectedItem()) + "' GROUP BY genre.Name";
                } else if (!this.artistFilter.isSelected() && this.albumFilter.isSelected()) {
                    // The artist join is still an inner join, so songs without a matching artist
                    // row are left out here too.
                    sql = "SELECT genre.Name from song INNER JOIN album ON song.AlbumID=album.rowID INNER JOIN artist "
                            + "ON song.ArtistID=artist.rowID  INNER JOIN genre ON song.genreID=genre.rowID WHERE album.name='"
                            + escapeSql(this.Album.getSelectedItem()) + "' GROUP BY genre.Name";
                } else {
                    sql = "SELECT Name FROM genre";
                }
                SQLRes = DB.doQuery(sql);
                fillComboBox(SQLRes, this.Genre);
            }
        }
    }

    /**
     * encodes the value as the names are stored, inside an SQL string literal
     *
     * @param value the selected item
     * @return the escaped text
     */
    private static String escapeSql(Object value) {
        return Except.replaceExceptional(String.valueOf(value), true);
    }

    /**
     * fill the given JCombobox with the names of the ResultSet
     *
     * @param result ResultSet retrieved from the database
     * @param Box Jcombobox to update
     */
    private void fillComboBox(ResultSet result, JComboBox Box) {
        // All names are collected first and the model is swapped in one call. On any exception the
        // box keeps its old model.
        try {
            ArrayList<String> content = new ArrayList<>();
            while (result.next()) {
                String insert = Except.replaceExceptionalReverse(result.getString("Name"));
                content.add(insert);
            }
            // A model built from a non-empty array selects its first element, so the previous
            // selection is lost.
            DefaultComboBoxModel model = new DefaultComboBoxModel(content.toArray());
            Box.setModel(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
