package mediamanager.Listener.Common;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JToggleButton;

/**
 * Hilfsklasse zur Steuerung der Lage und Sichtbarkeit des Fenster für die Datei
 * Strukturvorschläge
 */
public class FileStructureDropPosHandler {

    /**
     * Frame des Hauptfensters
     */
    JFrame MainFrame;
    /**
     * Dialog des Fensters mit den Strukturvorschlägen
     */
    JDialog StructureDrop;
    /**
     * Button, der klick auf die Strukturvorschläge kontrolliert
     */
    JToggleButton StructureDropButton;

    /**
     * Konstruktor der die benötigten Felder initialisiert
     *
     * @param MainFrame              Hauptfenster-Frame
     * @param StructureDrop          Fenster mit den Vorschlägen
     * @param StrucureToggleDropDown Button zur Kontrolle
     */
    public FileStructureDropPosHandler(JFrame MainFrame, JDialog StructureDrop, JToggleButton StrucureToggleDropDown) {

        this.MainFrame = MainFrame;
        this.StructureDrop = StructureDrop;

        this.StructureDropButton = StrucureToggleDropDown;

    }

    /**
     * Methode zur Ausrichtung des Fensters nach dem Hauptfenter
     */
    public void updateStructureDropPos() {

        // Places the dialog directly below the main frame with the left edges aligned. A frame at
        // (100, 50) with height 600 puts the dialog at (100, 650).
        StructureDrop.setLocation(MainFrame.getX(), MainFrame.getY() + MainFrame.getHeight());

    }//eof

    /**
     * Behandel den Klick auf den Button.<br>
     * Erzeugt nach dem Klick keine Aktion als Nebeneffekt!
     */
    public void HandleStructureDropButton() {

        // Toggles visibility and realigns in both branches, so the dialog appears aligned even if
        // the frame moved while it was hidden.
        if (StructureDrop.isVisible()) {

            StructureDrop.setVisible(false);
            updateStructureDropPos();

        } else {

            StructureDrop.setVisible(true);
            updateStructureDropPos();

        }

    }

    /**
     * Bringe den Button in den Zustand eines nichtausgeführten Events zurück.
     */
    public void HandleStructureDropExit() {

        // Only the button is reset. The dialog's visibility is not changed here.
        StructureDropButton.setSelected(false);

    }

}
