/*
 * Runs one drag-and-drop import from start to finish. It counts the queued files, starts a
 * ProgressThread for the progress bar and estimate label, then starts a MediaManagerThread and
 * waits for it to end. The mode picks the importer: mode 1 is a plain import, and mode 2 also
 * passes the four level combo boxes and check boxes for a file structure definition. Any other
 * mode imports nothing. In every case the shared progress is then set to its maximum and the drop
 * listener is enabled again.
 */
package mediamanager.Threads;

import almenix.Queue.Queue;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;

import mediamanager.Import.FileCounter;
import mediamanager.Import.ProgressContainer;
import mediamanager.Import.TransferEstimater;
import mediamanager.Listener.Drops.MediaDragDropListener;
import mediamanager.SQlite.SQLiteDatabaseManager;

/**
* MediaDrop Thread
* Handles Threads for MediaManager
* and ProgressHandler
*/
public class DropThread extends Thread{

	private String path;
	private JTextArea Output;
	private FileCounter count;
	private SQLiteDatabaseManager DB;
	private JProgressBar progress;
	private ProgressContainer progCont;
	private MediaDragDropListener Asker;
	private String ThreadName;
	private JLabel Estimationlbl;
	/**
	 * Only 1 and 2 start an import; for any other value the switch does nothing, but the finishing
	 * steps still run.
	 */
	private int mode;
    private Queue Files;
    /**
     * These level combo boxes and check boxes are set only by the second constructor, so they stay
     * null when the first one is used with mode 1.
     */
    private JComboBox comboFirstLevel;
    private JComboBox comboSecondLevel;
    private JComboBox comboThirdLevel;
    private JComboBox comboFourthLevel;
    private JCheckBox chbFirstLevel;
    private JCheckBox chbSecondLevel;
    private JCheckBox chbThirdLevel;
    private JCheckBox chbFourthLevel;
	
	//Constructor
	public DropThread(String TN, Queue Paths, SQLiteDatabaseManager db, String p, JTextArea out, FileCounter f, JProgressBar pg, MediaDragDropListener ask, JLabel Est, int mode ) {
		super(TN);
		ThreadName = TN;
		Files = Paths;
		DB = db;
		path = p;
		Output = out;
		count = f;
		progress = pg;
		Asker = ask;
		Estimationlbl = Est;
		this.mode = mode;
	}
	//Second Constructor in this case for the following mode 2
	public DropThread(String TN, Queue Paths, SQLiteDatabaseManager db, String p, JTextArea out, FileCounter f, JProgressBar pg, MediaDragDropListener ask, JLabel Est, int mode, JComboBox comboFirstLevel, JComboBox comboSecondLevel, JComboBox comboThirdLevel, JComboBox comboFourthLevel, JCheckBox chbFirstLevel, JCheckBox chbSecondLevel, JCheckBox chbThirdLevel, JCheckBox chbFourthLevel ) {
        super(TN);
        ThreadName = TN;
        Files = Paths;
        DB = db;
        path = p;
        Output = out;
        count = f;
        progress = pg;
        Asker = ask;
        Estimationlbl = Est;
        this.mode = mode;
        System.out.println(comboFirstLevel.getSelectedItem());
        this.comboFirstLevel = comboFirstLevel;
        this.comboSecondLevel = comboSecondLevel;
        this.comboThirdLevel = comboThirdLevel;
        this.comboFourthLevel = comboFourthLevel;
        this.chbFirstLevel = chbFirstLevel;
        this.chbSecondLevel = chbSecondLevel;
        this.chbThirdLevel = chbThirdLevel;
        this.chbFourthLevel = chbFourthLevel;
    }
	public void run() {
		//Start Counting files	
		Object[] FileInfo = count.getFileInfo(Files);
		int max = (int) FileInfo[0];
		long TotalSize = (long) FileInfo[1];
		//Set max Value for threads and Progressbar
		progress.setMaximum(max);
		// The same container goes to the ProgressThread and to the importer thread, so progress
		// reported by the import reaches the bar.
		progCont = new ProgressContainer();
		TransferEstimater Estimation = new TransferEstimater(TotalSize);
		System.out.println(TotalSize);
		// Started before the import so the bar and the estimate label update while files are
		// copied.
		Thread BarHandler = new ProgressThread(progress,progCont,max,Estimationlbl,Estimation);
		//Start the progress handler
		BarHandler.start();
		
		// Any exception from building, starting or joining the importer is swallowed, and the
		// finishing steps after the try still run.
		try{
		    System.out.println("Using mode: "+mode);
		    Thread k;
    		//Wait untill Thread is finished
		    switch(mode){
                case 1:	k = new MediaManagerThread(ThreadName+" MediaManager",Files,DB,path,Output,progress,progCont,Estimation,mode);
                    //Start the Thread
                    k.start();
                    // join blocks this thread until the import ends, so the progress is not forced
                    // to max and the drop is not re-enabled too early.
                    k.join();
                    break;
                case 2: System.out.println("Case mode 2");k = new MediaManagerThread(ThreadName+" MediaManager",Files,DB,path,Output,progress,progCont,Estimation,mode,comboFirstLevel,comboSecondLevel,comboThirdLevel,comboFourthLevel,chbFirstLevel,chbSecondLevel,chbThirdLevel,chbFourthLevel);
                    System.out.println("Mode 2 Thread starting");
                    k.start();
                    k.join();
                    break;
                default: break;
            }
            
		}catch(Exception e){}
		//Bring the progress to its end, also when the import was refused, so the ProgressThread ends
		progCont.setProgress(max);
		//Enable Drop again in MainWindow
		Asker.enable();
		System.out.println("Drop finished");
		System.gc();
	}
}
