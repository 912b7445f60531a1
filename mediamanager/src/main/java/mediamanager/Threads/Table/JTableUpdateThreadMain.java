/*
 * Refreshes the album, artist, genre and song tables together by running one thread per table and
 * waiting for all of them. The constructor builds the four worker threads from the given tables,
 * filter combo boxes, filter checkboxes and data containers. All of them share the one database
 * manager, while the album and song workers each get their own CommonAccessHandler. Because the
 * workers are created only in the constructor and a Thread can be started once, each instance
 * performs one refresh, and a new instance is needed for the next.
 */
package mediamanager.Threads.Table;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;

import mediamanager.Language.MainLang;
import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.utils.CommonAccessHandler;
import mediamanager.utils.SQLDataContainer;

/*
The Main Thread for Updating the tables, it launches a thread for each table to update the respective tables in the main view.
*/
public class JTableUpdateThreadMain extends Thread {
	private Thread AlbumTableThread;
	private Thread ArtistTableThread;
	private Thread GenreTableThread;
	private Thread SongTableThread;
	
	private JTable AlbumTable;
	private JTable ArtistTable;
	private JTable GenreTable;
	private JTable SongTable;
	
	private JComboBox Album_ArtistComboBox;
	private JComboBox Song_ArtistComboBox;
	private JComboBox Song_AlbumComboBox;
	private JComboBox Song_GenreComboBox;
	
	private JCheckBox Album_ArtistCheckBox;
	private JCheckBox Song_ArtistCheckBox;
	private JCheckBox Song_AlbumCheckBox;
	private JCheckBox Song_GenreCheckBox;
	
	private SQLiteDatabaseManager DB;
	
	private SQLDataContainer AlbumData;
	private SQLDataContainer ArtistData;
	private SQLDataContainer GenreData;
	private SQLDataContainer SongData;
	private MainLang language;
	
	public JTableUpdateThreadMain(MainLang language, SQLiteDatabaseManager DB,
	JTable AlbumTable, JTable ArtistTable,JTable GenreTable,JTable SongTable,
	JComboBox Album_ArtistComboBox,JComboBox Song_ArtistComboBox,JComboBox Song_AlbumComboBox, JComboBox Song_GenreComboBox,
	JCheckBox Album_ArtistCheckBox,JCheckBox Song_ArtistCheckBox,JCheckBox Song_AlbumCheckBox, JCheckBox Song_GenreCheckBox,
	SQLDataContainer AlbumData,SQLDataContainer ArtistData, SQLDataContainer GenreData, SQLDataContainer SongData) {
		
		this.language=language;
		this.DB=DB;
		this.AlbumTable=AlbumTable;
		this.ArtistTable=ArtistTable;
		this.GenreTable=GenreTable;
		this.SongTable=SongTable;
		this.Album_ArtistComboBox=Album_ArtistComboBox;
		this.Song_ArtistComboBox=Song_ArtistComboBox;
		this.Song_AlbumComboBox=Song_AlbumComboBox;
		this.Song_GenreComboBox=Song_GenreComboBox;
		this.Album_ArtistCheckBox=Album_ArtistCheckBox;
		this.Song_ArtistCheckBox=Song_ArtistCheckBox;
		this.Song_AlbumCheckBox=Song_AlbumCheckBox;
		this.Song_GenreCheckBox=Song_GenreCheckBox;
		this.AlbumData=AlbumData;
		this.ArtistData=ArtistData;
		this.GenreData=GenreData;
		this.SongData=SongData;
		
		// The album worker gets the album filter pair, and the song worker gets the three song
		// filter pairs plus the language.
		AlbumTableThread=new JTableUpdateThreadAlbums(new CommonAccessHandler(),DB,AlbumTable,Album_ArtistComboBox,Album_ArtistCheckBox,AlbumData);
		ArtistTableThread=new JTableUpdateThreadArtists(DB,ArtistData,ArtistTable);
		GenreTableThread=new JTableUpdateThreadGenres(DB,GenreData,GenreTable);	
		SongTableThread=new JTableUpdateThreadSongs(new CommonAccessHandler(),language,DB,SongTable,Song_ArtistComboBox,Song_AlbumComboBox,Song_GenreComboBox,Song_ArtistCheckBox,Song_AlbumCheckBox,Song_GenreCheckBox,SongData);
	}
	
	public void run() {
		runAll();
	}
	
	private void runAll() {
		try {
			// All four are started before any join, so the tables load concurrently; the joins
			// then block until every worker has finished, whatever order they finish in.
			AlbumTableThread.start();//start all table threads
			ArtistTableThread.start();
			GenreTableThread.start();
			SongTableThread.start();
			
			AlbumTableThread.join();//wait for all table threads to finish
			ArtistTableThread.join();
			GenreTableThread.join();
			SongTableThread.join();
		}catch(InterruptedException ie) {
			ie.printStackTrace();
		}
	}
}
