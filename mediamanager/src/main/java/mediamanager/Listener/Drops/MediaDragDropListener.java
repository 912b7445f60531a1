package mediamanager.Listener.Drops;

import almenix.Queue.Queue;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.File;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;

import mediamanager.Import.FileCounter;
import mediamanager.Import.ProgressContainer;
import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.Threads.DropThread;

/**
 * DropTargetListener class responsible for handling the drop event of the
 * tracks to the media-enabled players.
 *
 */
public class MediaDragDropListener implements DropTargetListener {
	/**
	 * Gates every drop. It is set by the constructors, setDropLocation and enable(), and cleared
	 * by disable().
	 */
	private boolean DropActivated;
	private String dropTo;
	private JTextArea Output;
	private FileCounter FileCount;
	private JProgressBar progbar;
	@SuppressWarnings("unused")
	private ProgressContainer executed;
	private JLabel Estimationlbl;
	private SQLiteDatabaseManager DB;
	private int mode;
	/**
	 * These level fields stay null when the first constructor is used, and only mode 2 hands them
	 * to DropThread.
	 */
	private JComboBox combFirstLevel;
	private JComboBox combSecondLevel;
	private JComboBox combThirdLevel;
	private JComboBox combFourthLevel;
	private JCheckBox chbFirstLevel;
	private JCheckBox chbSecondLevel;
	private JCheckBox chbThirdLevel;
	private JCheckBox chbFourthLevel;

	/**
	 * Constructor of the first version of the MediaDragDropListener
	 * Constructor for unconfigurated importing
	 *
	 */
	public MediaDragDropListener(boolean enabled, JTextArea out, FileCounter f, JProgressBar pg, JLabel Est,
			SQLiteDatabaseManager db, int mode) {
		this.DropActivated = enabled;
		this.Output = out;
		this.FileCount = f;
		this.progbar = pg;
		Estimationlbl = Est;
		DB = db;
		this.mode = mode;
	}

	/**
	 * second constructor of the MediaDragDropListener. It was constructed to
	 * make importing more configurable by the user.
	 * @param DropActivated the DropTarget has to be active to accept files.
	 * @param Output the output area of the gui which is used to give feedback
	 *                 to the user
	 * @param FileCount the file counter handed to the drop thread
	 * @param progbar the progressbar of the gui is needed to give a visual
	 * 			   progression of the import at any time.
	 * @param Estimationlbl A label that gives a estimation of how long a
	 *               certain import may take.
	 * @param DB the Database Connection which includes all files
	 * @param mode this variable is set depending on what the user chooses.
	 *          	1 enables the user to import via drag 'n' drop using a
	 * 	             predetermined order and seeting.
	 *  		2 means that the directory structure is created using a
	 * 			custom given order of selectable elements
	 * 			any other value starts no drop thread
	 * @param combFirstLevel a JComboBox enable the user to choose the
	 *                       first level direcotry
	 * @param combSecondLevel a JComboBox enable the user to choose the
	 *                        second level direcotry
	 * @param combThirdLevel a JComboBox enable the user to choose the
	 *                       third level direcotry
	 * @param combFourthLevel a JComboBox enable the user to choose the
	 *                        fourth level direcotry
	 * @param chbFirstLevel a checkbox enabling/disabling the fist level
	 * 		               directory
	 * @param chbSecondLevel a checkbox enabling/disabling the second
	 * 		                 level directory
	 * @param chbThirdLevel a checkbox enabling/disabling the third
	 * 		                level directory
	 * @param chbFourthLevel a checkbox enabling/disabling the fourth
	 * 		                 level directory
	 */
	public MediaDragDropListener(boolean DropActivated, JTextArea Output, FileCounter FileCount, JProgressBar progbar,
			JLabel Estimationlbl, SQLiteDatabaseManager DB, int mode, JComboBox combFirstLevel,
			JComboBox combSecondLevel, JComboBox combThirdLevel, JComboBox combFourthLevel, JCheckBox chbFirstLevel,
			JCheckBox chbSecondLevel, JCheckBox chbThirdLevel, JCheckBox chbFourthLevel) {
		this.DropActivated = DropActivated;
		this.Output = Output;
		this.FileCount = FileCount;
		this.progbar = progbar;
		this.Estimationlbl = Estimationlbl;
		this.DB = DB;
		this.mode = mode;
		this.combFirstLevel = combFirstLevel;
		this.combSecondLevel = combSecondLevel;
		this.combThirdLevel = combThirdLevel;
		this.combFourthLevel = combFourthLevel;
		this.chbFirstLevel = chbFirstLevel;
		this.chbSecondLevel = chbSecondLevel;
		this.chbThirdLevel = chbThirdLevel;
		this.chbFourthLevel = chbFourthLevel;
	}


	@Override
	public void dragEnter(DropTargetDragEvent event) {
	}

	@Override
	public void dragExit(DropTargetEvent event) {
	}

	@Override
	public void dragOver(DropTargetDragEvent event) {
	}

	@Override
	public void dropActionChanged(DropTargetDragEvent event) {
	}

	@Override
	public void drop(DropTargetDropEvent event) {
		if (this.DropActivated) {
			/*
			 * If the Drop is enabled, further drops are disabled while this
			 * one is processed
			 */
			disable();
			boolean started = false;
			Queue paths = new Queue();
			/*
			 * the drop is accepted as a copy and only file lists are
			 * collected, other datatypes are ignored
			 */
			try {
				// Ok, get the dropped object and try to figure out what it is
				event.acceptDrop(DnDConstants.ACTION_COPY);
				Transferable transferable = event.getTransferable();
				DataFlavor[] flavors = transferable.getTransferDataFlavors();
				for (DataFlavor flavor : flavors) {
					// Only file-list flavors are read. If none is present, the queue stays empty
					// and the thread is still started.
					if (flavor.isFlavorJavaFileListType()) {
						// add all the files from the list to the queue
						List files = (List) transferable.getTransferData(flavor);
						for (Object file : files) {
							// The Java file-list flavor delivers java.io.File elements, so this
							// cast holds.
							File f = (File) file;
							paths.add(f);
						}
					}
				}
				/*
				 * the Media Database is also stored on any selected drive of the
				 * player
				 */
				String droppath = "//" + dropTo;
				// If setDropLocation was never called, dropTo is null and this throws. The catch
				// prints it, no thread starts and drops are enabled again.
				if (dropTo.contains(":")) {
					droppath = dropTo;
				}
				droppath = droppath + "/.DB";
				System.out.println("Mode happened " + this.mode);
				Thread dThread;
				// Mode 1 uses the fixed ordering and mode 2 the user-chosen levels and checkboxes.
				// Other values start nothing and enable drops again. A started DropThread enables
				// them when it ends.
				switch (this.mode) {
				case 1:
					/*
					 * if the players are configured automatically, a
					 * "DROP"-Thread for this mode is invoked
					 */
					dThread = new DropThread("Drop" + System.currentTimeMillis(), paths, DB, droppath, Output, FileCount,
							progbar, this, Estimationlbl, this.mode);
					dThread.start();
					started = true;
					break;
				case 2:
					/*
					 * if the configuration is selected to be done manually, a
					 * "DROP"-Thread for this mode is invoked
					 */
					dThread = new DropThread("Drop" + System.currentTimeMillis(), paths, DB, droppath, Output, FileCount,
							progbar, this, Estimationlbl, this.mode, combFirstLevel, combSecondLevel, combThirdLevel,
							combFourthLevel, this.chbFirstLevel, this.chbSecondLevel, this.chbThirdLevel,
							this.chbFourthLevel);
					System.out.println("DThread started");
					dThread.start();
					started = true;
					break;
				default:
					enable();
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
				enable();
			}
			/*
			 * the drop is marked as completed, successful when an import started
			 */
			event.dropComplete(started);
		} else {
			// The German message says no player is selected or an export is running. A null parent
			// centres the dialog on screen, and it blocks this drop call until dismissed.
			JOptionPane.showMessageDialog(null,
					"Drop nicht verfügbar, da entweder kein"
					+ " Player ausgewählt wurde oder momentan"
					+ " ein Export im Gange ist",
					"Test Titel", JOptionPane.WARNING_MESSAGE);
		}
	}

	/**
	 * Sets the path to which the files are dropped and enables the drop.
	 */
	public void setDropLocation(String IP) {
		// Setting a location always re-enables drops, even while an earlier drop is still being
		// processed.
		this.DropActivated = true;
		System.out.println("now dropping to: " + IP);
		dropTo = IP;
	}

	/**
	 * this method disables the drop
	 */
	public void disable() {
		this.DropActivated = false;
	}

	/**
	 * this method enables the drop again
	 */
	public void enable() {
		DropActivated = true;
	}
}
