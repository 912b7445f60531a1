package mediamanager.Listener.Common;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JToggleButton;

/**
 * Klasse zur Steuerung der Position und Sichtbarkeit des Log-Fensters.
 *
 */
public class LogPosHandler {

    /**
     * Hauptfenster
     */
    JFrame mainFrame;

    /**
     * Fenster der Log-Dateien
     */
    JDialog UIDialog;

    /**
     * Button zur Steuerung der Sichtbarkeit des Fensters
     */
    JToggleButton extendButton;

    /**
     * Konstrktor, initialisiert die nötigen Felder
     *
     * @param mf Hauptfenster Frame
     * @param ud Log Fenster Dialog
     * @param eb Erweiterbutton
     */
    public LogPosHandler(JFrame mf, JDialog ud, JToggleButton eb) {

        mainFrame = mf;
        UIDialog = ud;
        extendButton = eb;

    }

    /**
     * FensterPosition sicher Aktualisieren
     */
    public void updateLogPos() {

        // Places the log dialog to the right of the main frame with the top edges aligned. A frame
        // at (100, 50) with width 800 puts the dialog at (900, 50).
        UIDialog.setLocation(mainFrame.getX() + mainFrame.getWidth(), mainFrame.getY());

    }//eof

    /**
     * Ausführen der Buttonaktion
     */
    public void HandleLogButton() {

        if (UIDialog.isVisible()) {

            UIDialog.setVisible(false);
            // The label follows visibility: "erweitern" while hidden, "verkleinern" while shown.
            extendButton.setText("erweitern");
            updateLogPos();

        } else {

            UIDialog.setVisible(true);
            extendButton.setText("verkleinern");
            updateLogPos();

        }

    }

    /**
     * Button zurücksetzen<br>
     * Der Bute produziert keinen stets aus, der Button kann so keinen Fehlzustand
     * aufweisen der nicht mit der Anzeige abgeglichen ist
     */
    public void HandleLogExit() {

        // Resets both the selection and the label to the hidden state. The dialog itself is not
        // hidden here.
        extendButton.setSelected(false);
        extendButton.setText("erweitern");

    }

}
