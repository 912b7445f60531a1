/*
 * Runs one player search: clears the previous results, creates one network finder per address from
 * ARPParser and one USB finder per drive from DriveContainer, starts them all, waits for all of
 * them, then re-enables the button and completes the progress bar. All finders share the list
 * model, the MediaPlayers list and a single CommonAccessHandler. The allowed flag is false for the
 * whole run and set true only at its end, so callers should poll getAllowed before reading
 * getMediaPlayers.
 */
package mediamanager.Threads;

import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;

import mediamanager.Language.MainLang;
import mediamanager.PlayerSearch.ARPParser;
import mediamanager.PlayerSearch.DriveContainer;
import mediamanager.PlayerSearch.MediaPlayer;
import mediamanager.PlayerSearch.MediaPlayerFinderNetwork;
import mediamanager.PlayerSearch.MediaPlayerFinderUSB;
import mediamanager.utils.CommonAccessHandler;

/**
 * this class is a Thread which handle the search tasks and search task
 * management
 */
public class SearchThread extends Thread {

    private MainLang language;
    private ArrayList<MediaPlayer> MediaPlayers;
    private MediaPlayerFinderNetwork findIPs[];
    private MediaPlayerFinderUSB findDrives[];
    private DefaultListModel MyModel;
    private JTextArea MyArea;
    private JButton MyButton;
    private JProgressBar progress;
    /**
     * Volatile so another thread polling getAllowed sees the value written at the end of run.
     */
    private volatile boolean allowed = false;
    private ARPParser arppars;
    private DriveContainer Drivecont;
    private CommonAccessHandler commonAccessHandler; 

    public SearchThread(MainLang lang, String Threadname, JList List,
            JTextArea area, JButton button, JProgressBar prog, ArrayList MediaPlayers) {
        super(Threadname);
        this.language = lang;
        // The list must hold a DefaultListModel, otherwise this cast throws ClassCastException.
        MyModel = (DefaultListModel) List.getModel();
        MyArea = area;
        MyButton = button;
        progress = prog;
        arppars = new ARPParser();
        Drivecont = new DriveContainer();
        // The caller's list is stored as is and cleared at each run, so results appear in the
        // caller's own list.
        this.MediaPlayers = MediaPlayers;
        commonAccessHandler = new CommonAccessHandler();
    }

    /**
     * method that run
     */
    @Override
    public void run() {
        long starttime = System.currentTimeMillis();
        allowed = false;
        MyModel.clear();
        MyButton.setEnabled(false);
        MyButton.setToolTipText("Suche im Gang");
        MyArea.setText("searching");
        MediaPlayers.clear();
        Object IPs[] = arppars.getIps();
        Object Drives[] = Drivecont.getDrives();
        int ipcount = IPs.length;
        int drivecount = Drives.length;
        findIPs = new MediaPlayerFinderNetwork[ipcount];
        findDrives = new MediaPlayerFinderUSB[drivecount];
        // one IP per finder thread
        int percore = 1;
        System.out.println("Count: " + percore);
        int lastassigned = 0;
        // Each finder gets the whole address array plus the bounds lastassigned and lastassigned +
        // percore; with percore 1, three addresses give the pairs (0,1), (1,2) and (2,3). Drives
        // are handed out the same way below.
        for (int i = 0; i < ipcount; i++) {
            findIPs[i] = new MediaPlayerFinderNetwork(commonAccessHandler, IPs, MyModel,
                    MediaPlayers, lastassigned, lastassigned + percore);
            lastassigned += percore;
        }
        lastassigned = 0;
        for (int i = 0; i < drivecount; i++) {
            findDrives[i] = new MediaPlayerFinderUSB(commonAccessHandler, Drives, MyModel,
                    MediaPlayers, lastassigned, lastassigned + 1);
            lastassigned++;
        }
        // Every finder is started before any join, so they all run concurrently; the joins below
        // then block until the last one finishes, and an interrupted join is printed and skipped.
        for (int i = 0; i < ipcount; i++) {
            findIPs[i].start();
        }

        for (int i = 0; i < drivecount; i++) {
            findDrives[i].start();
        }

        for (int i = 0; i < ipcount; i++) {
            try {
                findIPs[i].join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        for (int i = 0; i < drivecount; i++) {
            try {
                findDrives[i].join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        System.out.println("searchtime: " + (System.currentTimeMillis() - starttime));
        progress.setString("search completed");
        progress.setValue(progress.getMaximum());
        progress.setIndeterminate(false);
        MyArea.append("\n search completed; found " + MediaPlayers.size()
                + " Mediaplayers");
        MyButton.setEnabled(true);
        MyButton.setToolTipText("Suche starten");
        // Set last, after the count is reported, so getAllowed turns true only once every finder
        // has been joined.
        allowed = true;
    }

    /**
     * method to get all Mediaplayers
     *
     * @return ArrayList containing all found Players
     */
    public ArrayList<MediaPlayer> getMediaPlayers() {
        // Returns the live shared list, which finders may still be filling until getAllowed
        // returns true.
        return MediaPlayers;
    }

    /**
     * method to get if thread is finished and works allowed
     *
     * @return true if search has ended and false if is not
     */
    public boolean getAllowed() {
        return allowed;
    }
}
