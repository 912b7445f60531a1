/*
 * Turns a click on the clean-database button into a CleanDBThread. The listener keeps the database
 * manager, the five delete checkboxes, the log text area and the language object. It hands all of
 * them, unchanged, to a fresh thread on every click.
 */
package mediamanager.Listener.Buttons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JTextArea;

import mediamanager.Language.MainLang;
import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.Threads.CleanDBThread;

    public class CleanDBButtonListener implements ActionListener{
    
    private SQLiteDatabaseManager DB;
    private JCheckBox jCheckBoxExtrasDelFiles;
    private JCheckBox jCheckBoxExtrasDelAlbums;
    private JCheckBox jCheckBoxExtrasDelArtists;
    private JCheckBox jCheckBoxExtrasDelSongs;
    private JCheckBox jCheckBoxExtrasDelGenres;
    private MainLang language;
    private JTextArea jTextAreaCleanLog;

    public CleanDBButtonListener(MainLang language,SQLiteDatabaseManager DB,JCheckBox jCheckBoxExtrasDelFiles,JCheckBox jCheckBoxExtrasDelAlbums,JCheckBox jCheckBoxExtrasDelArtists,JCheckBox jCheckBoxExtrasDelSongs,JCheckBox jCheckBoxExtrasDelGenres,JTextArea jTextAreaCleanLog) {
        this.DB = DB; 
        this.language = language;
        this.jCheckBoxExtrasDelFiles = jCheckBoxExtrasDelFiles;
        this.jCheckBoxExtrasDelAlbums = jCheckBoxExtrasDelAlbums;
        this.jCheckBoxExtrasDelArtists = jCheckBoxExtrasDelArtists;
        this.jCheckBoxExtrasDelSongs = jCheckBoxExtrasDelSongs;
        this.jCheckBoxExtrasDelGenres = jCheckBoxExtrasDelGenres;
        this.jTextAreaCleanLog = jTextAreaCleanLog;
    }
    
    
    @Override
    public void actionPerformed(ActionEvent e) {
        // The checkbox components themselves are passed, not their selected states, so which parts
        // get deleted depends on what the thread reads from them. Unlike the merge listeners, this
        // handler returns right after start and does not wait.
        Thread cleanThread = new CleanDBThread(language,DB,jCheckBoxExtrasDelFiles,jCheckBoxExtrasDelAlbums,jCheckBoxExtrasDelArtists,jCheckBoxExtrasDelSongs,jCheckBoxExtrasDelGenres,jTextAreaCleanLog);
        cleanThread.start();
    }
    
}
