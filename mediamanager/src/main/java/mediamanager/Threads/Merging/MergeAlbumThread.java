package mediamanager.Threads.Merging;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.JTable;

import mediamanager.Cleaner.DBCleaner;
import mediamanager.Import.SongMaker;
import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.Validation.MainValidater;
import mediamanager.utils.SQLDataContainer;

/**
 * Merges the albums selected in albumTable into one album under one artist, both created if
 * missing. Song files are moved first, then the song rows are repointed, then emptied albums and
 * unreferenced files are removed.
 */
public class MergeAlbumThread extends Thread{
	private JTable albumTable;
	private SQLiteDatabaseManager DB;
	private SQLDataContainer AlbumData;
	private MainValidater mainValidater;
	private SongMaker songMaker;
	private String newAlbum;
	private String newArtist;
	private DBCleaner dBCleaner;
	
	public MergeAlbumThread(JTable albumTable, SQLiteDatabaseManager DB, String newAlbum, String newArtist, SQLDataContainer AlbumData) {
		this.albumTable = albumTable;
		this.DB = DB;
		this.AlbumData = AlbumData;
		mainValidater = new MainValidater(this.DB);
		this.newAlbum = newAlbum;
		this.newArtist = newArtist;
		dBCleaner = new DBCleaner(this.DB);
		songMaker = new SongMaker(this.DB);
	}
	
	public void run() {
		System.out.println("merging albums");
		mergeAlbums();
	}
	
	private void mergeAlbums() {
		int[] SelectedRows = albumTable.getSelectedRows();
		ArrayList<Integer> AlbumIDList = new ArrayList<>();
		for(int i =0; i<SelectedRows.length; i++) {//add the AlbumIDs of the selected Rows to a list
			// Column 0 of the container row holds the AlbumID, which the visible table does not
			// show.
			AlbumIDList.add((int)AlbumData.getValue(albumTable.convertRowIndexToModel(SelectedRows[i]), 0, true));
		}
		
		int ArtistID=mainValidater.createArtist(newArtist);//create Artist/Album for new entries if they do not exist, if they already exist return their values
		int AlbumID=mainValidater.createAlbum(newAlbum);
		
		String where="";
		
		// With selected albums 3 and 7, where becomes "AlbumID=3  OR AlbumID=7 ", and the UPDATE
		// ends in that text.
		String sql= "UPDATE song SET ArtistID="+ArtistID+", AlbumID="+AlbumID+" WHERE ";//create sql to update the Database
		for(int i =0;i<AlbumIDList.size();i++) {//add the selected AlbumIDs to the WHERE Section of the query
			where=where+"AlbumID="+AlbumIDList.get(i)+" ";
			if(i<AlbumIDList.size()-1) {
				where=where+" OR ";
			}
		}
		sql=sql+where;
		// This must run before the UPDATE. moveMusicFiles selects songs by the old AlbumIDs and
		// builds source paths from the old album names. After the update, those rows point to the
		// new album. When the songs cannot be read, nothing is updated or cleaned.
		if(!moveMusicFiles(where,AlbumID,newAlbum))//move all music files that are in the Album
			return;
		DB.doUpdate(sql);
		
		// Runs after the UPDATE, so the old albums no longer own any songs.
		dBCleaner.deleteAlbumsWithoutSongs();//delete Albums which have no songs left, which should be all 
		dBCleaner.deleteFilesNotRepresentedInDatabase();//delete Files that have no representation in the database
	}
	
	/**
	 * Copies the file of every song still joined to one of the old albums to a path built from the
	 * merged album's ID and name.
	 */
	private boolean moveMusicFiles(String where, int mergeAlbumID, String mergeAlbumName) {
		System.out.println("started moving Files");//loop over all files in the album and move them in the target directory
		String sql="SELECT album.rowID AS 'AlbumID', album.Name AS 'AlbumName', song.rowID AS 'SongID', song.Name AS 'SongTitel', Song.Ext AS 'SongExtension' FROM song INNER JOIN album on song.AlbumID=album.rowID WHERE "+where;
		//also get rowIDs, so we can find the song file
		ResultSet rs=DB.doQuery(sql);
		try {
			while(rs.next()) {
				System.out.println("entered while loop");
				int AlbumID=rs.getInt("AlbumID");
				int SongID=rs.getInt("SongID");
				String AlbumName=rs.getString("AlbumName");
				String SongTitel=rs.getString("SongTitel");
				String SongExtension=rs.getString("SongExtension");
				String targetPath=songMaker.buildPath(mergeAlbumID, SongID, mergeAlbumName, SongTitel);//build the desired target path
				moveSong(AlbumID, SongID, AlbumName, SongTitel,SongExtension,targetPath);//move the song
			}
			return true;
		}catch(SQLException sqle) {
			// An SQLException ends the loop, and songs not reached stay where they were.
			// mergeAlbums then stops before the UPDATE.
			System.out.println("Fehler beim Mergen");
			return false;
		}
	}
	
	private void moveSong(int AlbumID, int SongID, String AlbumName, String SongTitel, String SongExtension,String target) {
		// The source path is rebuilt from the song's current album ID and name, plus the stored
		// extension.
		File source = new File(songMaker.buildPath(AlbumID, SongID, AlbumName, SongTitel)+"."+SongExtension);
		int i =0;
		String targetPath=target+"."+SongExtension;
		// A file already at its target stays. Otherwise the loop ends only when copyTOAlbum returns
		// true. Since i starts at 0, a target "song.mp3" is followed by "song0.mp3", then "song1.mp3".
		while(!source.equals(new File(targetPath)) && !songMaker.copyTOAlbum(source, targetPath, false)) {//copy the song to the target destination
			targetPath=target+i+"."+SongExtension;//if the song already exists add a unique identifier behind the song name
			i++;
		}
	}

}
