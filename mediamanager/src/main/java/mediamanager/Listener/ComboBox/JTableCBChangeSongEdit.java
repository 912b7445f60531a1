/*
 * Reacts to a new selection in one of the song-edit combo boxes. If the filter checkbox paired
 * with that box is checked, it refreshes all three combo boxes on one thread and waits for it. It
 * then reloads the song table on another thread and waits again. sourceBox decides which of the
 * three checkboxes controls whether anything happens.
 */
package mediamanager.Listener.ComboBox;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;

import mediamanager.Language.MainLang;
import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.Threads.ComboBox.EditSongsComboBoxUpdateThread;
import mediamanager.Threads.Table.JTableUpdateThreadSongs;
import mediamanager.utils.CommonAccessHandler;
import mediamanager.utils.SQLDataContainer;

public class JTableCBChangeSongEdit implements ItemListener {

    private MainLang language;

    private SQLiteDatabaseManager DB;

    private JComboBox artist, album, genre;
    private JCheckBox thisartist, thisalbum, thisgenre;

    private JTable table;

    private boolean updateArtist, updateAlbum, updateGenre;

    private SQLDataContainer SongIDs;

    /**
     * Expected to be "artist", "album" or "genre". Any other value leaves source null, and a null
     * value makes the switch itself throw; either way the exception is caught and printed below.
     */
    private String sourceBox;

    public JTableCBChangeSongEdit( MainLang lang, SQLiteDatabaseManager DB, String sourceBox, JComboBox artist, JComboBox album, JComboBox genre, JCheckBox thisartist, JCheckBox thisalbum, JCheckBox thisgenre, JTable table, SQLDataContainer SongIDs, boolean upartist, boolean upalbum, boolean upgenre ) {


        this.language = lang;

        this.DB = DB;

        this.artist = artist;
        this.album = album;
        this.genre = genre;

        this.thisartist = thisartist;
        this.thisalbum = thisalbum;
        this.thisgenre = thisgenre;

        this.table = table;

        this.updateArtist = upartist;
        this.updateAlbum = upalbum;
        this.updateGenre = upgenre;

        this.SongIDs = SongIDs;

        this.sourceBox = sourceBox;
    }

    @Override
    public void itemStateChanged( ItemEvent e ) {

        // Only the SELECTED half of a selection change does work, so one change causes one reload
        // instead of a second one for the DESELECTED item.
        if ( e.getStateChange() == ItemEvent.SELECTED ) {

            try {

                Thread updatecbs;
                Thread updatetable;

                JCheckBox source = null;

                switch ( sourceBox ) {

                    case "artist":

                        source = thisartist;

                        break;

                    case "album":

                        source = thisalbum;

                        break;

                    case "genre":

                        source = thisgenre;

                        break;

                }

                // An unchecked filter means this box does not restrict the table, so a change in
                // it needs no reload.
                if ( source.isSelected() ) {

                    updatecbs = new EditSongsComboBoxUpdateThread( DB, artist, album, genre, thisartist, thisalbum, updateArtist, updateAlbum, updateGenre );
                    updatecbs.start();
                    // Waiting here makes the table query read the refreshed combo box selections.
                    updatecbs.join();

                    updatetable = new JTableUpdateThreadSongs( new CommonAccessHandler(), language, DB, table, artist, album, genre, thisartist, thisalbum, thisgenre, SongIDs );
                    updatetable.start();

                    // This also waits for the table load, so itemStateChanged returns only after
                    // both threads have finished.
                    updatetable.join();

                }

            } catch ( Exception e1 ) {

                // Catches an InterruptedException from either join, as well as the
                // NullPointerException from an unmatched sourceBox.
                e1.printStackTrace();

            }

        }


    }

}
