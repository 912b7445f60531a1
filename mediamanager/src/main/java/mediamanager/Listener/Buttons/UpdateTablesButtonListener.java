/*
 * Refreshes the edit tabs on a click. One JTableUpdateThreadMain works on the album, artist, genre
 * and song tables and their SQLDataContainers. One ComboBoxUpdateThreadMain works on the artist,
 * album and genre combo boxes. Both threads get the same database manager and the same combo box
 * and checkbox objects, so they can touch them at the same time. The handler starts both threads
 * and waits for both before returning.
 */
package mediamanager.Listener.Buttons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;

import mediamanager.Language.MainLang;
import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.Threads.ComboBox.ComboBoxUpdateThreadMain;
import mediamanager.Threads.Table.JTableUpdateThreadMain;
import mediamanager.utils.SQLDataContainer;

public class UpdateTablesButtonListener implements ActionListener {
    private MainLang language;
    private SQLiteDatabaseManager DB;

    private JTable AlbumTable;
    private JTable ArtistTable;
    private JTable GenreTable;
    private JTable SongTable;

    private JComboBox Album_ArtistComboBox;
    private JComboBox Song_ArtistComboBox;
    private JComboBox Song_AlbumComboBox;
    private JComboBox Song_GenreComboBox;

    private JCheckBox Album_ArtistCheckBox;
    private JCheckBox Song_ArtistCheckBox;
    private JCheckBox Song_AlbumCheckBox;
    private JCheckBox Song_GenreCheckBox;

    private SQLDataContainer AlbumData;
    private SQLDataContainer ArtistData;
    private SQLDataContainer GenreData;
    private SQLDataContainer SongData;

    /**
     * These three flags are copied when the listener is built, so the values passed to the
     * constructor hold for every later click. Changing the caller's variables afterwards has no
     * effect here.
     */
    private boolean Song_updateGenre;
    private boolean Song_updateArtist;
    private boolean Song_updateAlbum;
    

    public UpdateTablesButtonListener(MainLang language,SQLiteDatabaseManager DB, JTable AlbumTable, JTable ArtistTable, JTable GenreTable, JTable SongTable, JComboBox Album_ArtistComboBox, JComboBox Song_ArtistComboBox,
              JComboBox Song_AlbumComboBox, JComboBox Song_GenreComboBox, JCheckBox Album_ArtistCheckBox, JCheckBox Song_ArtistCheckBox,
              JCheckBox Song_AlbumCheckBox, JCheckBox Song_GenreCheckBox, SQLDataContainer AlbumData, SQLDataContainer ArtistData,
              SQLDataContainer GenreData, SQLDataContainer SongData, boolean Song_updateGenre, boolean Song_updateArtist, boolean Song_updateAlbum) {
        this.language = language;
        this.DB = DB;
        this.AlbumTable = AlbumTable;
        this.ArtistTable = ArtistTable;
        this.GenreTable = GenreTable;
        this.SongTable = SongTable;
        this.Album_ArtistComboBox = Album_ArtistComboBox;
        this.Song_ArtistComboBox = Song_ArtistComboBox;
        this.Song_AlbumComboBox = Song_AlbumComboBox;
        this.Song_GenreComboBox = Song_GenreComboBox;
        this.Album_ArtistCheckBox = Album_ArtistCheckBox;
        this.Song_ArtistCheckBox = Song_ArtistCheckBox;
        this.Song_AlbumCheckBox = Song_AlbumCheckBox;
        this.Song_GenreCheckBox = Song_GenreCheckBox;
        this.AlbumData = AlbumData;
        this.ArtistData = ArtistData;
        this.GenreData = GenreData;
        this.SongData = SongData;
        this.Song_updateGenre = Song_updateGenre;
        this.Song_updateArtist = Song_updateArtist;
        this.Song_updateAlbum = Song_updateAlbum;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The combo box thread gets all four combo boxes but only the song artist and song album
        // checkboxes. The genre and album-artist checkboxes go only to the table thread.
        Thread comboUpdate = new ComboBoxUpdateThreadMain(DB, Song_ArtistComboBox, Song_AlbumComboBox, Song_GenreComboBox, Album_ArtistComboBox, Song_ArtistCheckBox, Song_AlbumCheckBox, Song_updateGenre, Song_updateArtist, Song_updateAlbum);
        Thread jtableupdate = new JTableUpdateThreadMain(this.language,DB, AlbumTable, ArtistTable, GenreTable, SongTable, Album_ArtistComboBox, Song_ArtistComboBox, Song_AlbumComboBox, Song_GenreComboBox, Album_ArtistCheckBox, Song_ArtistCheckBox, Song_AlbumCheckBox, Song_GenreCheckBox, AlbumData, ArtistData, GenreData, SongData);
        // The table thread starts first and the combo box thread right after, so the two run side
        // by side rather than one after the other.
        jtableupdate.start();
        comboUpdate.start();
        // Joining both threads keeps the handler from returning until each has ended. If the first
        // join is interrupted, the second join is skipped and only the stack trace is printed.
        try {
            jtableupdate.join();
            comboUpdate.join();
        } catch(InterruptedException ie) {
            ie.printStackTrace();
        }
    }
}
