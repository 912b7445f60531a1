/*
 * Checks one user-entered target as a media player, first by reading iam.php from it as a URL,
 * then, only if that fails, from a fixed storage path under it as a mounted directory. The first
 * line read is kept in TempLine, which run then uses as the player description for the new
 * MediaPlayer and its list entry; if neither check succeeds a dialog is shown instead.
 */
package mediamanager.Threads;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import mediamanager.PlayerSearch.MediaPlayer;
import mediamanager.utils.FileReaderutil;

public class VerifyManualIPThread extends Thread {

    private JList List;
    private JTextField IpField;
    private String TempLine;
    private ArrayList MediaList;

    public VerifyManualIPThread(JList List, JTextField IpField, ArrayList<MediaPlayer> MediaList) {
        this.List = List;
        this.IpField = IpField;
        this.MediaList = MediaList;
    }

    @Override
    public void run() {
        if (isMediaIp(IpField.getText())) {
            MediaPlayer current = new MediaPlayer(IpField.getText(), TempLine);
            ((DefaultListModel) List.getModel()).addElement("Manual Insert: "+IpField.getText() + " : " + TempLine);
            // The list is the caller's own, so the added player is visible to it directly.
            MediaList.add(current);
        } else if (isMediaDirectory(IpField.getText())) {
            MediaPlayer current = new MediaPlayer(IpField.getText(), TempLine);
            ((DefaultListModel) List.getModel()).addElement("Manual Insert: "+IpField.getText() + " : " + TempLine);
            MediaList.add(current);
        } else {
            JOptionPane.showMessageDialog(List, "Die Prüfung des Gerätes ist negativ ausgefallen. Bitte überprüfen sie ihre Eingabe. ");
        }
    }

    /**
     * is Media ip
     *
     * @param IP the IP to test
     * @return true if the Device is a Mediaplayer, false if not
     */
    private boolean isMediaIp(String IP) {
        // A null reader means the URL could not be opened, so run goes on to the directory check.
        BufferedReader IPReader = FileReaderutil.readURL(IP + "/iam.php");
        if (IPReader == null) {
            return false;
        }
        try {
            // Only the first line is read; an empty response still passes and leaves TempLine
            // null, which appears as null in the list entry.
            TempLine = IPReader.readLine();
            IPReader.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * is Media mounted
     *
     * @param Directory the mounted Directory to test
     * @return true if is Media, false if not
     */
    private boolean isMediaDirectory(String Directory) {
        // The fixed slash path is appended to the entered directory.
        BufferedReader DirectoryReader = FileReaderutil.readFile(Directory + "/LocalStorages/hdd1/.http/htdocs/iam.php");
        if (DirectoryReader == null) {
            return false;
        }
        try {
            TempLine = DirectoryReader.readLine();
            DirectoryReader.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

}
