/*
 * Runs the database clean-up chosen in the dialog on its own thread. Each ticked box triggers one
 * DBCleaner method, with a start line and an end line in the current language appended to the log
 * area around it. The steps run in a fixed order (files, songs, albums, artists, genres), so the
 * song step has already finished before the album, artist and genre steps run. When no box is
 * ticked, the log says so, and every run ends with a closing line.
 */
package mediamanager.Threads;

import javax.swing.JCheckBox;
import javax.swing.JTextArea;

import mediamanager.Cleaner.DBCleaner;
import mediamanager.Language.MainLang;
import mediamanager.Language.langfields;
import mediamanager.SQlite.SQLiteDatabaseManager;

/**
 * Class to handle the DB Cleaning. Once started a new DBCleaner object
 * is created and the marked values for deletion are read out of the
 * JCheckboxes. Those will be deleted
 */
public class CleanDBThread extends Thread{
    //Fields for DB and Checkboxes
    private SQLiteDatabaseManager DB;
    private JCheckBox delfiles;
    private JCheckBox delalbums;
    private JCheckBox delartists;
    private JCheckBox delsongs;
    private JCheckBox delgenres;
    /**
     * Built in the constructor around the same manager held in DB, so it works on whatever
     * connection that manager has when run is called.
     */
    private DBCleaner dBCleaner;
    private MainLang language;
    private JTextArea jTextAreaCleanLog;

    //Constructor for this Thread
	public CleanDBThread(MainLang language,SQLiteDatabaseManager DB,JCheckBox delfiles,JCheckBox delalbums,JCheckBox delartists,JCheckBox delsongs, JCheckBox delgenres,JTextArea jTextAreaCleanLog){
        this.language = language;
	    this.DB = DB;
		this.delfiles = delfiles;
		this.delalbums = delalbums;
		this.delartists = delartists;
		this.delsongs = delsongs;
		this.delgenres = delgenres;
		this.dBCleaner = new DBCleaner(DB);
        this.jTextAreaCleanLog = jTextAreaCleanLog;
	}
	//Running the DB Cleaner
	public void run(){
	    // Set by whichever branch runs; it only decides whether the nothing-selected line is
	    // written before the closing line.
	    boolean somethingSelected = false;
        // Each run clears the log first, so it shows only the steps of this pass.
        jTextAreaCleanLog.setText("");
        jTextAreaCleanLog.append(language.getWord(langfields.DBCleaning_LogInfo_Start));

		//Cleaning for Checkboxes
		//Deletefiles
		if(delfiles.isSelected()){
            jTextAreaCleanLog.append(language.getWord(langfields.DBCleaning_LogInfo_DelFilesStart));
            dBCleaner.deleteFilesNotRepresentedInDatabase();
            jTextAreaCleanLog.append(language.getWord(langfields.DBCleaning_LogInfo_DelFilesEnd));
            somethingSelected =true;
		}
		//Delete songs
		if(delsongs.isSelected()){
		    jTextAreaCleanLog.append(language.getWord(langfields.DBCleaning_LogInfo_DelSongsStart));
            dBCleaner.deleteSongsWithoutMusicFiles();
            jTextAreaCleanLog.append(language.getWord(langfields.DBCleaning_LogInfo_DelSongsEnd));
            somethingSelected =true;
        }
		//Delete Albums
		if(delalbums.isSelected()){
            jTextAreaCleanLog.append(language.getWord(langfields.DBCleaning_LogInfo_DelAlbumsStart));
            dBCleaner.deleteAlbumsWithoutSongs();
            jTextAreaCleanLog.append(language.getWord(langfields.DBCleaning_LogInfo_DelAlbumsEnd));
            somethingSelected =true;
        }
		//Delete Artists
		if(delartists.isSelected()){
            jTextAreaCleanLog.append(language.getWord(langfields.DBCleaning_LogInfo_DelArtistsStart));
            dBCleaner.deleteArtistsWithoutSongs();
            jTextAreaCleanLog.append(language.getWord(langfields.DBCleaning_LogInfo_DelArtistsEnd));
            somethingSelected =true;
        }
		//Delete Genres
		if(delgenres.isSelected()){
            jTextAreaCleanLog.append(language.getWord(langfields.DBCleaning_LogInfo_DelGenresStart));
            dBCleaner.deleteGenresWithoutSongs();
            jTextAreaCleanLog.append(language.getWord(langfields.DBCleaning_LogInfo_DelGenresEnd));
            somethingSelected =true;
        }
		// With no box ticked, no cleaner method is called and the log gets only the start line,
		// this notice and the end line.
		if(!somethingSelected){
            jTextAreaCleanLog.append(language.getWord(langfields.DBCleaning_LogInfo_NothingSelected));

        }

        jTextAreaCleanLog.append(language.getWord(langfields.DBCleaning_LogInfo_End));
	}
}
