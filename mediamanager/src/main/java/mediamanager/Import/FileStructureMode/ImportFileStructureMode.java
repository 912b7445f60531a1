/*
 * Imports queued media into the library one queue item at a time. The mode set at construction
 * picks between folder-structure mode (2), where song data comes from a FileStructureDefinition
 * and the file's folders, and tag mode (1), where SongMaker reads the file itself. Directories are
 * walked depth first by recursion, and each file becomes one SongMaker call. File and directory
 * steps are timed into the shared TransferEstimater, and the ProgressContainer advances once per
 * imported file.
 */
package mediamanager.Import.FileStructureMode;

import almenix.Queue.Queue;
import almenix.Queue.QueueItem;

import java.io.File;

import javax.swing.JProgressBar;
import javax.swing.JTextArea;

import mediamanager.Import.ProgressContainer;
import mediamanager.Import.SongMaker;
import mediamanager.Import.TransferEstimater;
import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.utils.FileExtensions;

public class ImportFileStructureMode {
    private Queue Mediafiles;
    
    private SQLiteDatabaseManager DB;
    
    private String Albumpath;
    
    private JTextArea Output;
    
    private ProgressContainer Prog;
    
    private TransferEstimater Estimation;
    
    private FileStructureDefinition definition;
    
    private SongMaker SongCreation;
    
    private int Modus;
    
    /**
     * Stores the helpers and calls Clear on the estimator before this import adds any transfer. It
     * builds one SongMaker that is shared by every file.
     */
    public ImportFileStructureMode(Queue files, SQLiteDatabaseManager db, String Alb, JTextArea Out, JProgressBar pg, ProgressContainer pr, TransferEstimater Est, FileStructureDefinition def, int mode) {
        Mediafiles = files;
        
        DB = db;
        
        Albumpath = Alb;
        
        Output = Out;
        
        Prog = pr;
        
        Estimation = Est;
        Estimation.Clear();
        definition = def;
        SongCreation = new SongMaker( DB, Output);
        
        Modus = mode;
        
        
    }
    /**
     * Same as the other constructor but leaves definition null. The folder-structure path passes
     * definition straight to FileStructureInformationGatherer for every file, so this form fits
     * tag mode.
     */
    public ImportFileStructureMode(Queue files, SQLiteDatabaseManager db, String Alb, JTextArea Out, JProgressBar pg, ProgressContainer pr, TransferEstimater Est,  int mode) {
        Mediafiles = files;
        
        DB = db;
        
        Albumpath = Alb;
        
        Output = Out;
        
        Prog = pr;
        
        Estimation = Est;
        Estimation.Clear();
        
        SongCreation = new SongMaker(DB, Output);
        
        Modus = mode;
        
    }
    
    public void ImportMusic(){
        QueueItem file;
        
        // pushHead returns null once the queue is empty, which ends the loop. Each item's content
        // is cast to File, and a Modus other than 1 or 2 takes the item without importing it.
        while((file = Mediafiles.pushHead()) != null){
            File current = (File)file.getContent();
            
            if (Modus == 2)
            
            {
                System.out.println("Started File Structure Import");
                ImportMusicFileStructure(current);
            }
            else if(Modus == 1)
            {
                System.out.println("hit import");
                ImportMusicTagMode(current);  
                
                                
            }
        }
    }
    
    
    
    
    /**
     * A new FileStructureInformationGatherer is built for each file, so the folder names are read
     * again for every song.
     */
    private void ImportMusicFileStructure(File f) // defines if folder or file is given, if the file is not on dismisslist, creates the songfile entry and creates present kateory entrieps in database, 
														//recurses into the folder if a folder is given
														
	{
														
        System.out.println("Started Filestructure Import");
        
        //DATA FROM HERE WILL BE TAKEN FROM THE FILESTRUCTURE DEFINITION NOT FROM THE FILE

        
        long ActionStart = System.currentTimeMillis();
        long FileSize = f.length();
        
        // Paths that are neither a file nor a directory, for example ones already removed, are
        // skipped with no timing or progress.
        if(f.isFile()){
            String Extension = FileExtensions.getFileExtension(f);
            // Files whose extension lookup reports dismissFile get no song entry, no timing and no
            // progress step.
            if (Extension.equals("dismissFile")){
                //ignore the file or do whatevs with it here!
            }
            else{
					FileStructureInformationGatherer InfoGather = new FileStructureInformationGatherer(definition, f);
                    System.out.println("found file");
                    
                        
                        System.out.println("Song is " + InfoGather.getSong() + "\n Artist is " + InfoGather.getArtist() + "\n Album is " + InfoGather.getAlbum() + "\n Genre is " + InfoGather.getGenre() + "\n Extensiion is " + InfoGather.getExtension() + "\n year is " + InfoGather.getYear());
                       //creating songfile and database entry from FileStructureInfoGatherer Data
                       	SongCreation.createSongFileMode(f, InfoGather.getSong(), InfoGather.getArtist(), InfoGather.getAlbum(), InfoGather.getGenre(), InfoGather.getExtension(), InfoGather.getYear());
                   
                // The measured time covers gathering and song creation; for example a 4000000-byte
                // file taking 250 ms is reported as addTransfer(4000000, 250).
                long ActionEnd = System.currentTimeMillis();
                
				long ActionTime = ActionEnd - ActionStart; 
                
                Estimation.addTransfer(FileSize,ActionTime);
                
                Prog.procede();
            }
        }
        else if (f.isDirectory()) {
            System.out.println("hit directory");
            File[] subfiles = f.listFiles();
            // A directory records size 0 and only the time spent listing it, taken before
            // recursing, so its children's time is not counted twice.
            long ActionEnd = System.currentTimeMillis();
                long ActionTime = ActionEnd - ActionStart;
    
                Estimation.addTransfer(0,ActionTime);
            // listFiles yields null on an I/O error, and the guard turns that into an empty loop.
            for(int i = 0; subfiles != null && i < subfiles.length; i++){
            
                ImportMusicFileStructure(subfiles[i]);
            
            }
        }
    }
    
    /**
     * Mirrors the folder-structure walk, but SongMaker reads the tags itself, so no definition is
     * needed here.
     */
    private void ImportMusicTagMode(File f) // defines if folder or file is given, if the file is not on dismisslist, creates the songfile entry and creates present kateory entrieps in database, 
														//recurses into the folder if a folder is given
		{
        long ActionStart = System.currentTimeMillis();
        long FileSize = f.length();
        
        if(f.isFile()){
            String Extension = FileExtensions.getFileExtension(f);
            if (Extension.equals("dismissFile")){
                //ignore the file or do whatevs with it here!
            }
            else{
					
                    System.out.println("transfering " + f.getPath());
                    SongCreation.createSongTagMode(f);
                   
                long ActionEnd = System.currentTimeMillis();
                
					long ActionTime = ActionEnd - ActionStart; 
                
                Estimation.addTransfer(FileSize,ActionTime);
                
                Prog.procede();
            }
        }
        else if (f.isDirectory()) {
            File[] subfiles = f.listFiles();
            long ActionEnd = System.currentTimeMillis();
                long ActionTime = ActionEnd - ActionStart;
    
                Estimation.addTransfer(0,ActionTime);
            for(int i = 0; subfiles != null && i < subfiles.length; i++){
            
                ImportMusicTagMode(subfiles[i]);
            
            }
        }
    }
}
