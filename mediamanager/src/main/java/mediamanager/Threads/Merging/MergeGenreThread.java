package mediamanager.Threads.Merging;

import java.util.ArrayList;

import javax.swing.JTable;

import mediamanager.Cleaner.DBCleaner;
import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.Validation.MainValidater;
import mediamanager.utils.SQLDataContainer;

/**
 * Moves every song of the selected genres to one genre, created if missing, and then deletes the
 * genres left without songs.
 */
public class MergeGenreThread extends Thread {
	private JTable genreTable;
	private SQLiteDatabaseManager DB;
	private SQLDataContainer genreData;
	private MainValidater mainValidater;
	private String newGenre;
	private DBCleaner dBCleaner;
	
	public MergeGenreThread(JTable genreTable, SQLiteDatabaseManager DB, String newGenre, SQLDataContainer genreData) {
		this.genreTable = genreTable;
		this.DB = DB;
		this.genreData = genreData;
		mainValidater = new MainValidater(this.DB);
		this.newGenre = newGenre;
		dBCleaner = new DBCleaner(this.DB);
	}
	
	public void run() {
		System.out.println("merging genres");
		mergeGenres();
	}

	private void mergeGenres() {
		int[] SelectedRows = genreTable.getSelectedRows();
		ArrayList<Integer> GenreIDList = new ArrayList<>();
		for(int i =0; i<SelectedRows.length; i++) {//add the genreIDs of the selected Rows to a list
			// Column 0 of the container row holds the GenreID, which JTableUpdateThreadGenres
			// keeps out of the visible table.
			GenreIDList.add((int) genreData.getValue(genreTable.convertRowIndexToModel(SelectedRows[i]), 0, true));
		}
		int genreID=mainValidater.createGenre(newGenre);//create genre for new entry if it does not exist, if it already exists return its values
		String sql= "UPDATE song SET GenreID="+genreID+" WHERE ";//create sql to update the Database
		for(int i =0;i<GenreIDList.size();i++) {//add the selected genreIDs to the WHERE Section of the query
			// With IDs 4 and 9 the statement ends in "WHERE GenreID=4  OR GenreID=9 ".
			sql=sql+"GenreID="+GenreIDList.get(i)+" ";
			if(i<GenreIDList.size()-1) {
				sql=sql+" OR ";
			}
		}
		
		int affected=DB.doUpdate(sql);
		// Must follow the UPDATE, otherwise the old genres still own songs and are kept.
		dBCleaner.deleteGenresWithoutSongs();//delete genres which have no songs left, which should be all 
		System.out.println(affected+" Songs have been assigned new values");
	}

}
