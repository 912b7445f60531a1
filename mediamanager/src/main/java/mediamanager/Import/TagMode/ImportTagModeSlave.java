/*
 * Imports a directory tree of media files. For each file with an accepted extension, it reads the
 * tags, passes them with the database to writeTags to get ids and names, and copies the file under
 * Albumpath into a folder and file named from zero-padded ids. Output, Prog, Estimation and
 * Albumpath are inherited from ImportTagMode and receive the log lines, progress steps and
 * transfer timings.
 */
package mediamanager.Import.TagMode;

import java.io.File;

import javax.swing.JTextArea;

import mediamanager.Import.ProgressContainer;
import mediamanager.Import.TransferEstimater;
import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.utils.FileExtensions;

public class ImportTagModeSlave extends ImportTagMode
{
	 File Ordner;
	 SQLiteDatabaseManager DB;
	
	 public ImportTagModeSlave(File Ord, SQLiteDatabaseManager db, String Alb, JTextArea Out, ProgressContainer pg, TransferEstimater Est)
	{
		 super(Alb, Out, pg, Est);
		 DB = db;
		 Ordner = Ord;		
	}
	 
	/**
	 * Depth-first walk over f. Files the extension lookup marks "dismissFile" are skipped, and
	 * subdirectories are recursed into. A directory that cannot be listed is skipped.
	 */
	public void ImportMusicSlave(File f)
	{
		try
		{
			// Pauses 10 ms at each directory entered; an interruption is swallowed and the walk
			// goes on.
			Thread.sleep(10);
		}
		catch(Exception e)
		{};
		
		File[] subfiles = f.listFiles();
		for (int i = 0; subfiles != null && i < subfiles.length;i++)
		{
			// Stays 0 for dismissed files and for directories, so those add a zero-byte entry to
			// the estimate.
			long Filesize = 0;
			if(subfiles[i].isFile())
			{
				long TransferStart = System.currentTimeMillis();
				String Extension =FileExtensions.getFileExtension(subfiles[i]);
					if (!Extension.equals("dismissFile"))
				{
				Filesize = subfiles[i].length();
				Object[] curmeta = readTags(subfiles[i]);
				// ID holds, by index, the folder id, file id, folder name, file name and a status
				// value read at 86; null marks a database failure.
				Object[] ID = writeTags(curmeta,Extension, DB);		
				if(ID == null)
				{
					Output.append("\n database error, file not copied -------"+subfiles[i].getName()+"");
					Prog.procede();
					// Continuing here also skips the timing below, so a failed file adds nothing
					// to the estimate.
					continue;
				}
				
				// zero-pad the ids used as prefixes of the folder and file names
				String add0 = "";
				if(((Integer) ID[0]) < 10)
				{add0 = "000";}
				else if(((Integer) ID[0]) < 100)
				{add0 = "00";}
				else if(((Integer) ID[0]) < 1000)
				{add0 = "0";}
				
				String add1 = "";
				// Pads ID[1] to six digits, so 7 becomes "000007" and 1000 becomes "001000".
				// Ids of 100000 or more get no padding.
				if(((Integer) ID[1]) < 10)
				{add1 = "00000";}
				else if(((Integer) ID[1]) < 100)
				{add1 = "0000";}
				else if(((Integer) ID[1]) < 1000)
				{add1 = "000";}
				else if(((Integer) ID[1]) < 10000)
				{add1 = "00";}
				else if(((Integer) ID[1]) < 100000)
				{add1 = "0";}
				
				// With ID[0]=42 and ID[2]="Live" this gives Albumpath + "/[0042] Live", and with
				// ID[1]=7 the file part becomes "/[000007] " + ID[3] + "." + Extension.
				String Target=Albumpath +"/["+add0+ID[0]+"] "+ ID[2];
				File t = new File(Target);
				t.mkdirs();
				String Targetfile = "/["+add1+ID[1]+"] " + ID[3]+"."+Extension;
				
				// Status 1 and 0 both copy, passing true or false to copyTOAlbum; any other value
				// logs the file as refused because it already exists.
				if(ID[4] == (Integer) 1)
				{
					copyTOAlbum(subfiles[i],Target+Targetfile,true);
					Output.append("\n copied -------"+subfiles[i].getName()+"");
				}
				else if(ID[4] == (Integer) 0)
				{
					copyTOAlbum(subfiles[i],Target+Targetfile,false);
					Output.append("\n copied -------"+subfiles[i].getName()+"");
				}
				else
				{
					Output.append("\n file already exists on Mediaplayer, copy denied -------"+subfiles[i].getName()+"");
				}		
				// Counts one progress step per accepted file, whether it was copied or refused.
				Prog.procede();
				}
				long TransferEnd = System.currentTimeMillis();
				long TransferTime =  TransferEnd - TransferStart;
				Estimation.addTransfer(Filesize,TransferTime);
			}	
			else if (subfiles[i].isDirectory())
			{
				long TransferStart = System.currentTimeMillis();
				long TransferEnd = System.currentTimeMillis();
				long TransferTime =  TransferEnd - TransferStart;
				Estimation.addTransfer(Filesize,TransferTime);
				ImportMusicSlave(subfiles[i]);
			}
				
		}
	};

};
