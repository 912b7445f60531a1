/*
 * Reacts to a song-filter checkbox toggle in two steps. First a thread refreshes the artist, album
 * and genre combo boxes and the listener waits for it. Then a second thread reloads the song table
 * from the updated selections. Both threads share the combo boxes, the filter checkboxes and the
 * SongIDs container.
 */
package mediamanager.Listener.Checkbox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;

import mediamanager.Language.MainLang;
import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.Threads.ComboBox.EditSongsComboBoxUpdateThread;
import mediamanager.Threads.Table.JTableUpdateThreadSongs;
import mediamanager.utils.CommonAccessHandler;
import mediamanager.utils.SQLDataContainer;

public class CheckBoxChangeListenerSong implements ActionListener {

    private MainLang language;

    private JComboBox artist, album, genre;
    private JCheckBox ArtistFilter, AlbumFilter, GenreFilter;

    /**
     * Passed unchanged to the combo box update thread on every event; the constructor fixes which
     * of the three boxes that thread may refresh.
     */
    private boolean updateArtist, updateAlbum, updateGenre;

    private SQLiteDatabaseManager DB;
    private JTable MusicData;

    private SQLDataContainer SongIDs;

    public CheckBoxChangeListenerSong(MainLang lang, SQLiteDatabaseManager DB, JTable MusicData, JComboBox artist, JComboBox album, JComboBox genre, JCheckBox ArtistFilter, JCheckBox AlbumFilter, JCheckBox GenreFilter, SQLDataContainer SongIDs, boolean upartist, boolean upalbum, boolean upgenre ) {

        this.language = lang;

        this.artist = artist;
        this.album = album;
        this.genre = genre;

        this.ArtistFilter = ArtistFilter;
        this.AlbumFilter = AlbumFilter;
        this.GenreFilter = GenreFilter;

        this.updateArtist = upartist;
        this.updateAlbum = upalbum;
        this.updateGenre = upgenre;

        this.DB = DB;
        this.MusicData = MusicData;

        this.SongIDs = SongIDs;
    }

    @Override
    public void actionPerformed( ActionEvent e ) {

        try {

            Thread cbupdate;
            Thread TableUpdate;

            cbupdate = new EditSongsComboBoxUpdateThread( DB, artist, album, genre, ArtistFilter, AlbumFilter, updateArtist, updateAlbum, updateGenre );
            cbupdate.start();

            // join blocks the thread that fired the event until the combo boxes are refreshed, so
            // the table query reads the new selections rather than the old ones.
            cbupdate.join();

            TableUpdate = new JTableUpdateThreadSongs( new CommonAccessHandler(), language, DB, MusicData, artist, album, genre, ArtistFilter, AlbumFilter, GenreFilter, SongIDs );
            // The table thread is not joined, so the listener returns while the table may still be
            // loading.
            TableUpdate.start();

        } catch ( Exception er ) {

            // An interrupted join lands here, and so does any exception from building either
            // thread; if this happens before the table thread starts, no table reload occurs.
            er.printStackTrace();
        }

    }
}
