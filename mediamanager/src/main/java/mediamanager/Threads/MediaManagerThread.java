/*
 * Runs an ImportFileStructureMode import on its own named thread. The shorter constructor builds
 * the importer with no structure definition. The longer one first builds a FileStructureDefinition
 * from the four level combo boxes and check boxes and passes it to the importer. run imports at
 * once when there is no definition. Otherwise it imports only if verify passes, and shows a
 * warning dialog instead when it fails.
 */
package mediamanager.Threads;

import almenix.Queue.Queue;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;

import mediamanager.Import.FileStructureMode.FileStructureDefinition;
import mediamanager.Import.FileStructureMode.ImportFileStructureMode;
import mediamanager.Import.ProgressContainer;
import mediamanager.Import.TransferEstimater;
import mediamanager.SQlite.SQLiteDatabaseManager;

/**
* MediaDrop Thread
*/
public class MediaManagerThread extends Thread {
	private ImportFileStructureMode MainManager;
    private FileStructureDefinition Definition;
    /**
     * Only the longer constructor stores mode, so after the shorter one the log line in run prints
     * 0. The importer gets the mode from both constructors.
     */
    private int mode;
    public MediaManagerThread(String Threadname, Queue paths, SQLiteDatabaseManager db,
                              String Alb, JTextArea out, JProgressBar pg, ProgressContainer prog,
                              TransferEstimater Estimation, int mode) {
		super(Threadname);
		MainManager = new ImportFileStructureMode(paths, db, Alb, out, pg, prog, Estimation, mode);
	}
	
	public MediaManagerThread(String Threadname, Queue paths, SQLiteDatabaseManager db, String Alb, JTextArea out, JProgressBar pg, ProgressContainer prog, TransferEstimater Estimation, int mode, JComboBox combFirstLevel, JComboBox combSecondLevel, JComboBox combThirdLevel, JComboBox combFourthLevel, JCheckBox chbFirstLevel, JCheckBox chbSecondLevel, JCheckBox chbThirdLevel, JCheckBox chbFourthLevel) {
	    super(Threadname);
	    System.out.println("trying to initialise");
        Definition = new FileStructureDefinition( combFirstLevel, combSecondLevel, combThirdLevel, combFourthLevel, chbFirstLevel, chbSecondLevel, chbThirdLevel, chbFourthLevel);
        this.mode = mode;
        System.out.println("Using mode in MediaManagerThread: "+mode);
        MainManager = new ImportFileStructureMode(paths,db,Alb,out,pg,prog,Estimation,Definition,mode);
    }
	public void run() {
	    System.out.println("Mediamanager using mode: "+this.mode);
	    // A null Definition means the shorter constructor was used, so there is no level choice to
	    // check before importing.
	    if(Definition!=null){
	        if(Definition.verify()){
                MainManager.ImportMusic();
	        }else{
	            JOptionPane.showMessageDialog(null, "Sie haben eine ung\u00fcltige Auswahl getroffen, bitte korrigieren", "Ung\u00fcltige Auswahl",JOptionPane.WARNING_MESSAGE);
	            System.out.println("aborted due to faulty config");
	        }
	    }else{
	        MainManager.ImportMusic();
	    }
	}
}
