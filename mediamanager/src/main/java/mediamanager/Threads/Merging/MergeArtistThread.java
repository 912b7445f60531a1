package mediamanager.Threads.Merging;

import java.util.ArrayList;

import javax.swing.JTable;

import mediamanager.Cleaner.DBCleaner;
import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.Validation.MainValidater;
import mediamanager.utils.SQLDataContainer;

/**
 * Moves every song of the selected artists to one artist, created if missing, and then deletes the
 * artists left without songs.
 */
public class MergeArtistThread extends Thread {
	private JTable artistTable;
	private SQLiteDatabaseManager DB;
	private SQLDataContainer artistData;
	private MainValidater mainValidater;
	private String newArtist;
	private DBCleaner dBCleaner;
	
	public MergeArtistThread(JTable artistTable, SQLiteDatabaseManager DB, String newArtist, SQLDataContainer artistData) {
		this.artistTable = artistTable;
		this.DB = DB;
		this.artistData = artistData;
		mainValidater = new MainValidater(this.DB);
		this.newArtist = newArtist;
		dBCleaner = new DBCleaner(this.DB);
	}
	
	public void run() {
		System.out.println("merging Artists");
		mergeArtists();
	}
	
	private void mergeArtists() {
		int[] SelectedRows = artistTable.getSelectedRows();
		ArrayList<Integer> ArtistIDList = new ArrayList<>();
		for(int i =0; i<SelectedRows.length; i++) {//add the ArtistIDs of the selected Rows to a list
			// Column 0 of the container row holds the ArtistID, which JTableUpdateThreadArtists
			// keeps out of the visible table.
			ArtistIDList.add((int)artistData.getValue(artistTable.convertRowIndexToModel(SelectedRows[i]), 0, true));
		}
		int artistID=mainValidater.createArtist(newArtist);//create Artist for new entry if it does not exist, if it already exists return its values
		String sql= "UPDATE song SET ArtistID="+artistID+" WHERE ";//create sql to update the Database
		for(int i =0;i<ArtistIDList.size();i++) {//add the selected ArtistIDs to the WHERE Section of the query
			// With IDs 2 and 5 the statement ends in "WHERE ArtistID=2  OR ArtistID=5 ".
			sql=sql+"ArtistID="+ArtistIDList.get(i)+" ";
			if(i<ArtistIDList.size()-1) {
				sql=sql+" OR ";
			}
		}
		int affected=DB.doUpdate(sql);
		// Must follow the UPDATE, otherwise the old artists still own songs and are kept.
		dBCleaner.deleteArtistsWithoutSongs();//delete Artists which have no songs left, which should be all 
		System.out.println(affected+" Songs have been assigned new values");
	}
}
