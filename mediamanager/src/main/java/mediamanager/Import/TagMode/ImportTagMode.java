/*
 * Imports queued audio by its tags. Each file's metadata is read with AudioInfo, matched against
 * or inserted into the Genre, Artist, Album and song tables, and then copied under Albumpath into
 * a folder and file named from the resulting row IDs. writeTags uses bitrate and playing time to
 * decide whether an existing song is replaced or skipped, and ImportMusic turns that decision into
 * a copy with or without overwrite. Directories found in the queue are handed whole to an
 * ImportTagModeSlave. Each file step is timed into the shared TransferEstimater, and each file
 * that is not dismissed advances the ProgressContainer once.
 */
package mediamanager.Import.TagMode;

import almenix.Queue.Queue;
import almenix.Queue.QueueItem;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JProgressBar;
import javax.swing.JTextArea;

import mediamanager.Import.ProgressContainer;
import mediamanager.Import.TransferEstimater;
import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.meta.AudioInfo;
import mediamanager.utils.Except;
import mediamanager.utils.FileExtensions;

public class ImportTagMode {
    
    protected Queue Mediafiles;
    
    protected AudioInfo MedInf;
    
    private SQLiteDatabaseManager DB;
    
    protected String Albumpath;
    
    protected JTextArea Output;
    
    protected ProgressContainer Prog;
    
    protected TransferEstimater Estimation;
    
    
    /**
     * Sets only the target path, text area, progress and estimator. The queue and database stay
     * null, and the estimator is not cleared.
     */
    protected ImportTagMode(String Alb, JTextArea Out, ProgressContainer pg, TransferEstimater Est){
        MedInf = new AudioInfo();
        
        Albumpath = Alb;
        
        Output = Out;
        
        Prog = pg;
        
        Estimation = Est;
        
        
    }
    
    
    /**
     * Clears the estimator before this import adds its first transfer.
     */
    public ImportTagMode(Queue files, SQLiteDatabaseManager db, String Alb, JTextArea Out, JProgressBar pg, ProgressContainer pr, TransferEstimater Est) {
        Mediafiles = files;
        MedInf = new AudioInfo();
        
        DB = db;
        
        Albumpath = Alb;
        
        Output = Out;
        
        Prog = pr;
        
        Estimation = Est;
        Estimation.Clear();
    }
    
    public void ImportMusic(){
        QueueItem file;
        // The loop ends when pushHead returns null; directory items do not advance progress here.
        while((file = Mediafiles.pushHead()) != null){
            long Filesize = 0;
            File current = (File)file.getContent();
            if(current.isFile()){
                Filesize = current.length();
                long TransferStart = System.currentTimeMillis();
                String Extension = FileExtensions.getFileExtension(current);
                if (Extension.equals("dismissFile")){
                    //ignore the file or do whatevs with it here!
                }
                else{
                    Object[] curmeta = readTags(current);
                    Object[] ID = writeTags(curmeta,Extension,DB);
                    // A null result means writeTags hit an SQLException. The file is skipped and
                    // progress still advances, but no transfer is timed, because continue jumps
                    // past the timing code.
                    if (ID == null){
                        Output.append("\n database error, file not copied ------- " + current.getName() + "");
                        Prog.procede();
                        continue;
                    }
                    
                    String add0 = "";
                    // Pads the album ID to four digits: 7 becomes 0007 and 42 becomes 0042, while
                    // IDs of 1000 and up are used as they are.
                    if ((int)ID[0] < 10){
                        add0 = "000";
                    }
                    else if ((int)ID[0] < 100){
                        add0 = "00";
                    }
                    else if ((int)ID[0] < 1000){
                        add0 = "0";
                    }
                    
                    String add1 = "";
                    // Pads the track ID to six digits in the same way; for example 123 becomes
                    // 000123.
                    if ((int)ID[1] < 10){
                        add1 = "00000";
                    }
                    else if ((int)ID[1] < 100){
                        add1 = "0000";
                    }
                    else if ((int)ID[1] < 1000){
                        add1 = "000";
                    }
                    else if ((int)ID[1] < 10000){
                        add1 = "00";
                    }
                    else if ((int)ID[1] < 100000){
                        add1 = "0";
                    }
                    
                    // For Albumpath /media, album ID 7 and album Greatest Hits, the folder is
                    // /media/[0007] Greatest Hits. The album name is the escaped form returned by
                    // writeTags.
                    String Target = Albumpath + "/" + "[" + add0 + ID[0] + "] " + ID[2];
                    
                    File t = new File(Target);
                    // mkdirs creates any missing parent folders and just returns false when the
                    // folder already exists.
                    t.mkdirs();
                    
                    String Targetfile = "/" + "[" + add1 + ID[1] + "] " + ID[3] + "." + Extension;
                    
                    // A replace code of 1 overwrites, 0 copies only if the target is absent, and
                    // any other value (3) skips the copy. The == compares boxed Integers; it
                    // matches because both sides box through Integer.valueOf, whose cache holds
                    // these small values.
                    if(ID[4] == (Integer)1){
                        copyTOAlbum(current,Target + Targetfile,true);
                        Output.append("\n copied -------" + current.getName() + "");
                    }
		    else if (ID[4] == (Integer)0){
                         copyTOAlbum(current,Target + Targetfile,false);
                         Output.append("\n copied ------- " + current.getName() + "");
		    } 
                    else {
                        Output.append("\n file already exists on Mediaplayer, copy denied ------- " + current.getName() + "");
                    
		    }
                    Prog.procede();
                }
                // The timing covers tag reading, database work and copying. Dismissed files are
                // timed too, even though they do not advance progress.
                long TransferEnd = System.currentTimeMillis();
                long TransferTime = TransferEnd - TransferStart;
                Estimation.addTransfer(Filesize,TransferTime);
                
            }
            else if (current.isDirectory()) {
                // A directory records a zero-size, near-zero-time transfer. The slave then
                // receives the same DB, path, output, progress and estimator.
                long TransferStart = System.currentTimeMillis();
                long TransferEnd = System.currentTimeMillis();
                long TransferTime = TransferEnd - TransferStart;
                Estimation.addTransfer(Filesize,TransferTime);
                ImportTagModeSlave Slave = new ImportTagModeSlave(current,DB,Albumpath,Output,Prog,Estimation);
                Slave.ImportMusicSlave(current);
            }
        }
        System.out.println("total time:" + Estimation.getWorkedTime());
    }
    
    /**
     * Wraps the file in a buffered reader that uses the platform charset; the caller is
     * responsible for closing it.
     */
    private BufferedReader readFile(String path) throws Exception{
        FileInputStream fstream = new FileInputStream(path);
        DataInputStream in = new DataInputStream(fstream);
        BufferedReader br = new BufferedReader(new InputStreamReader(in));
        return br;
    }
    
    /**
     * MedInf is reused across files, so update must come before getInfo. The slots read below are
     * 0 track, 1 title, 2 album, 3 artist, 4 year, 5 bitrate, 6 time and 10 genre.
     */
    protected Object[] readTags(File f){
        MedInf.update(f);
        return MedInf.getInfo();
    }
    
    /**
     * Returns the album ID, track ID, escaped album name, escaped title and a replace code. The
     * code is 0 for a newly inserted song, 1 when the stored row was updated with a higher bitrate
     * or a different time, and 3 when the stored copy has the higher bitrate or identical values.
     * Any SQLException yields null.
     */
    protected Object[] writeTags(Object[] tags, String endung, SQLiteDatabaseManager DBM){
        int replace = 0;
        try {            
            
            //Genre (a missing row reads as 0, a failed lookup as -1)
            
            String sql = "SELECT rowID FROM Genre WHERE Name='"+ Except.replaceExceptional((String)tags[10], true) +"'";
            ResultSet GenreRS = DBM.doQuery(sql);
            int GenreID;
            try{
                GenreID = GenreRS.getInt(1);
            }
            catch (Exception e){
                GenreID = -1;
            }
            // Any ID of 0 or less inserts the name and then reads its rowID back. INSERT OR IGNORE
            // leaves a row that is already present untouched, so the second select still finds it.
            if(GenreID <= 0){
                sql = "INSERT OR IGNORE INTO Genre (Name) VALUES ('"+Except.replaceExceptional((String)tags[10], true)+"')";
                DBM.doUpdate(sql);
                sql = "SELECT rowID FROM Genre WHERE Name='"+Except.replaceExceptional((String)tags[10], true)+"'";
                ResultSet GenreRS1 = DBM.doQuery(sql);
                GenreID = GenreRS1.getInt(1);
            }
            
            //Artist
            
            sql = "SELECT rowID FROM Artist WHERE Name='"+Except.replaceExceptional((String)tags[3], true)+"'";
            ResultSet ArtistRS = DBM.doQuery(sql);
            int ArtistID;
            try{
                ArtistID = ArtistRS.getInt(1);
            }
            catch (Exception e){
                ArtistID = -1;
            }
            if(ArtistID <= 0){
                sql = "INSERT OR IGNORE INTO Artist (Name) VALUES ('"+Except.replaceExceptional((String)tags[3], true)+"')";
                DBM.doUpdate(sql);
                sql = "SELECT rowID FROM Artist WHERE Name='"+Except.replaceExceptional((String)tags[3], true)+"'";
                ResultSet ArtistRS1 = DBM.doQuery(sql);
                ArtistID = ArtistRS1.getInt(1);
            }
            
            //Album
            
            String Album = Except.replaceExceptional((String)tags[2], true);
            
            // The album name is escaped once here and reused for the lookup, the insert and the
            // returned folder name.
            sql = "SELECT rowID FROM Album WHERE Name='"+Album+"'";
            ResultSet AlbumRS = DBM.doQuery(sql);
            int AlbumID;
            try{
                AlbumID = AlbumRS.getInt(1);
            }
            catch (Exception e){
                AlbumID = -1;
            }
            if(AlbumID <= 0){
                sql = "INSERT OR IGNORE INTO Album (Name) VALUES ('"+Album+"')";
                DBM.doUpdate(sql);
                sql = "SELECT rowID FROM Album WHERE Name='"+Album+"'";
                ResultSet AlbumRS1 = DBM.doQuery(sql);
                AlbumID = AlbumRS1.getInt(1);
            }
            
            //TITEL
            
            String Titel = Except.replaceExceptional((String)tags[1], true);
            int TrackID;
            
            // Titles containing unknown. skip the lookup, so each such file inserts a new song
            // row.
            if(Titel.contains(Except.replaceExceptional("unknown.", true))){
                TrackID = -1;
                System.out.println("Song is unknown");
            }
            else{
		    		
                // A song matches by title within its album, so equal titles on different albums
                // stay separate rows.
                sql = "SELECT rowID, nov_Bitrate, nov_Time FROM song WHERE Name='"+Titel+"' AND AlbumID='"+AlbumID+"'";
                ResultSet TrackRS = DBM.doQuery(sql);
                try{
                    TrackID = TrackRS.getInt(1);
                    // A higher new bitrate is stored and sets replace to 1; for example a stored
                    // 192 and a new 320 updates the row.
                    if (TrackRS.getInt(2) < (int)(tags[5])){
                        sql = "UPDATE song SET `nov_Bitrate`='"+(int)(tags[5])+"'WHERE Name='"+Titel+"' AND AlbumID='"+AlbumID+"'";
                        DBM.doUpdate(sql);
                        replace = 1;
                    }
                    // a new time only counts when the stored song is not the better one
                    if (TrackRS.getInt(3) != (int)(tags[6]) && TrackRS.getInt(2) <= (int)(tags[5])){
                        sql = "UPDATE song SET `nov_Time`='"+(int)(tags[6])+"'WHERE Name='"+Titel+"' AND AlbumID='"+AlbumID+"'";
                        DBM.doUpdate(sql);
                        replace = 1;
                    }
                            // Overrides replace with 3 when the stored bitrate is higher, or when
                            // bitrate and time are both equal. Stored 320/240 against new 320/240
                            // gives 3, while stored 320/200 against new 320/240 updates the time
                            // and stays 1.
                            if ((TrackRS.getInt(2) > (int)(tags[5])) || ((TrackRS.getInt(2) == (int)(tags[5])) && (TrackRS.getInt(3) == (int)(tags[6])))){
                                replace = 3;
                            }
                }
                catch (Exception e){
                    // Any failure while reading the row, such as there being no match, sends the
                    // song to the insert below.
                    TrackID = -1;
                }
            }
            if(TrackID <= 0){
                sql = "INSERT OR IGNORE INTO song (Name, Ext, GenreID, ArtistID, AlbumID, Year, Track, `nov_Bitrate`, `nov_Time`, blConv) VALUES("+
                      "'"+Titel+"'"+","+"'"+quoteLiteral(endung)+"'"+","+"'"+GenreID+"'"+","+"'"+ArtistID+"'"+","+"'"+AlbumID+"'"+","+"'"+quoteLiteral((String)tags[4])+"'"+","+"'"+quoteLiteral((String)tags[0])+"'"+","+
                      "'"+(int)(tags[5])+"'"+","+"'"+(int)(tags[6])+"'"+","+"'"+"1"+"'"+")";
                DBM.doUpdate(sql);
                // Max(rowID) picks the newest row with this title, which is the row just added
                // when the insert created one.
                sql = "SELECT Max(rowID) FROM song WHERE Name='"+Titel+"'";
                ResultSet TrackRS1 = DBM.doQuery(sql);
                TrackID = TrackRS1.getInt(1);
            }
            
            Object[] ret = new Object[5];
            
		ret[0] = AlbumID;
            
		ret[1] = TrackID;
            
		ret[2] = Album;
       
		ret[3] = Titel;
            
		ret[4] = replace;
            System.out.println(Titel);
            return ret;
        }
        catch(SQLException SQLE){
            SQLE.printStackTrace();
            return null;
        }
    }
    
    /**
     * Doubles single quotes for use in an SQL literal; for example Rock 'n' Roll becomes Rock
     * ''n'' Roll. String.valueOf turns a null tag into the text null.
     */
    private static String quoteLiteral(String value){
        return String.valueOf(value).replace("'", "''");
    }
    
    /**
     * With overwrite set, an existing target is deleted before copying; without it, a target that
     * is already present is left as it is. Files.copy is called without options, so it fails if
     * the target still exists. Every exception is printed rather than thrown, and the import
     * carries on.
     */
    protected void copyTOAlbum(File f, String t, boolean overwrite){
        //vll nutzen wir besser FileInputStream und FileOutputStream
        Path Source = Paths.get(f.getPath());
        Path Target = Paths.get(t);
        try{
            
		File ex = new File(t);
            
		if (overwrite){
		    if (ex.exists()){
                        
			ex.delete();
			ex.renameTo(new File("tempdel"));
                    }
		    Files.copy(Source,Target);
            
		}
            else{
		       if (!ex.exists()){
			       Files.copy(Source,Target);
               
		       }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    
    
    
}
