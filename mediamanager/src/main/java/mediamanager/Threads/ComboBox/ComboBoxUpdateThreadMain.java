package mediamanager.Threads.ComboBox;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;

import mediamanager.SQlite.SQLiteDatabaseManager;

/**
 * this thread helps to put all possible Comboboxes inside one single Thread
 * they will be all updated at once
 * 
 */
public class ComboBoxUpdateThreadMain extends Thread {

    private SQLiteDatabaseManager DB;
    Thread AlbumComboBoxThread;
    Thread SongComboBoxThread;
    private JComboBox Song_ArtistComboBox;
    private JComboBox Song_AlbumComboBox;
    private JComboBox Song_GenreComboBox;

    private JComboBox Album_ArtistComboBox;

    private JCheckBox Song_ArtistCheckBox;
    private JCheckBox Song_AlbumCheckBox;
    private boolean Song_updateGenre;
    private boolean Song_updateArtist;
    private boolean Song_updateAlbum;

    /**
     * Constructor
     *
     * @param DB databasemanager to get Data
     * @param Song_ArtistComboBox Artist to update
     * @param Song_AlbumComboBox
     * @param Song_GenreComboBox
     * @param Album_ArtistComboBox
     * @param Song_ArtistCheckBox
     * @param Song_AlbumCheckBox
     * @param Song_updateGenre
     * @param Song_updateArtist
     * @param Song_updateAlbum
     *
     * @see mediamanager.SQlite.SQLiteDatabaseManager
     * @see javax.swing.JCheckBox
     * @see javax.swing.JComboBox
     *
     */
    public ComboBoxUpdateThreadMain(SQLiteDatabaseManager DB, JComboBox Song_ArtistComboBox, JComboBox Song_AlbumComboBox,
            JComboBox Song_GenreComboBox, JComboBox Album_ArtistComboBox, JCheckBox Song_ArtistCheckBox,
            JCheckBox Song_AlbumCheckBox, boolean Song_updateGenre, boolean Song_updateArtist, boolean Song_updateAlbum) {
        this.DB = DB;
        this.Song_ArtistComboBox = Song_ArtistComboBox;
        this.Song_AlbumComboBox = Song_AlbumComboBox;
        this.Song_GenreComboBox = Song_GenreComboBox;
        this.Album_ArtistComboBox = Album_ArtistComboBox;
        this.Song_ArtistCheckBox = Song_ArtistCheckBox;
        this.Song_AlbumCheckBox = Song_AlbumCheckBox;
        this.Song_updateGenre = Song_updateGenre;
        this.Song_updateArtist = Song_updateArtist;
        this.Song_updateAlbum = Song_updateAlbum;
        // The child threads are created once here. A Thread can be started only once, so each
        // update needs a new instance.
        AlbumComboBoxThread = new EditAlbumsComboBoxUpdateThread(DB, Album_ArtistComboBox);
        // The flags are passed in the order artist, album, genre, which differs from this
        // constructor's genre, artist, album order.
        SongComboBoxThread = new EditSongsComboBoxUpdateThread(DB, Song_ArtistComboBox, Song_AlbumComboBox,
                Song_GenreComboBox, Song_ArtistCheckBox, Song_AlbumCheckBox, Song_updateArtist, Song_updateAlbum, Song_updateGenre);

    }

    @Override
    public void run() {
        runAll();
    }

    /**
     * run all methods inside one single Thread parallel
     */
    private void runAll() {
        // Both children are started before either join so they run in parallel. run returns only
        // after both have finished.
        AlbumComboBoxThread.start();
        SongComboBoxThread.start();
        try {
            AlbumComboBoxThread.join();
            SongComboBoxThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

}
