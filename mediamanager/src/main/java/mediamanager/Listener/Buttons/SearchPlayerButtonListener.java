/*
 * Starts a media player search on a SearchThread when the search button is clicked. The thread
 * gets the found-player list, the log area, the button, the progress bar and the shared MediaList.
 * The listener itself only sets the busy display before starting the thread.
 */
package mediamanager.Listener.Buttons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;

import mediamanager.Language.MainLang;
import mediamanager.PlayerSearch.MediaPlayer;
import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.Threads.SearchThread;

public class SearchPlayerButtonListener implements ActionListener {
    
    private MainLang language;
    private JProgressBar progressbar;
    private JLabel label;
    private SearchThread search;
    private JList foundplayers;
    private JTextArea LogArea;
    private JButton searchplayerbutton;
    
    /**
     * The list object given to the constructor is handed on to each SearchThread, so the thread
     * and every other holder of that list share one object.
     */
    private ArrayList MediaList;
    
    
    public SearchPlayerButtonListener(MainLang lang, JProgressBar pb, JLabel lbl, JList foundp, SQLiteDatabaseManager db, JTextArea log,JButton jsp, ArrayList<MediaPlayer> MediaList){
        this.language = lang;
        this.progressbar = pb;
        this.label = lbl;
        this.foundplayers = foundp;
        this.LogArea = log;
        this.searchplayerbutton = jsp;
        this.MediaList = MediaList;
    }
    
    
    @Override
    public void actionPerformed(ActionEvent evt) {       
        // Start the media player search thread
        search = new SearchThread(this.language,"MediaplaySearcher",this.foundplayers,this.LogArea,this.searchplayerbutton,this.progressbar,this.MediaList);
        // Both the progress bar and the label are set on the calling thread before start. Each
        // click replaces the search field with a new thread.
        this.progressbar.setString("searching");
        this.label.setText("[Drop disabled]");
        this.progressbar.setIndeterminate(true);
        search.start();
    }
    
}
