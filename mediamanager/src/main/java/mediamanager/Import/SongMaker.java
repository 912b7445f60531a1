/*
 * Imports an audio file into the media library. readTags loads its metadata, MainValidater turns
 * artist, album and genre names into IDs, and checkSongExistence decides whether the song is new,
 * an upgrade or redundant. The chosen branch then inserts or updates the song row and copies the
 * file under the database directory, to a folder named from the album ID and name and a file named
 * from the song ID and name. createSongFileMode takes names from its caller, while
 * createSongTagMode takes them from the tags. getSongPath and moveSongFile rebuild that path from
 * a stored row after an edit.
 */
package mediamanager.Import;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JTextArea;

import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.Validation.MainValidater;
import mediamanager.meta.AudioInfo;
import mediamanager.utils.Except;
import mediamanager.utils.FileExtensions;
import mediamanager.utils.IDFormater;

public class SongMaker {

	private SQLiteDatabaseManager DB;
	private JTextArea Output;
	private AudioInfo AudInf;
	/**
	 * Filled by readTags. The create methods read index 5 as bitrate and 6 as play time, and tag
	 * mode also reads 0 track, 1 title, 2 album, 3 artist, 4 year and 10 genre.
	 */
	private Object[] MetaData;
	private MainValidater mainValidater;

	public SongMaker(SQLiteDatabaseManager db, JTextArea Out) {
		this.DB = db;
		this.Output = Out;
		AudInf = new AudioInfo();
		mainValidater = new MainValidater(db);
	}
	
	/**
	 * Sets only DB, so the create methods, which need AudInf, mainValidater and Output, require
	 * the two-argument constructor.
	 */
	public SongMaker(SQLiteDatabaseManager DB) {
		this.DB = DB;
	}

	public void createSongFileMode(File f, String song, String artist, String album, String genre, String Extension, String Year) {
		System.out.println("creating Song File mode"); 
		// Must run first, because MetaData supplies the bitrate and time used in the existence
		// check and in the row.
		readTags(f);
		
		int ArtistID = createArtist(artist);
		int AlbumID = createAlbum(album);
		int GenreID = createGenre(genre);
		
		int[] ExistenceInfo = checkSongExistence(song, ArtistID, AlbumID, GenreID, Extension, Year, (Integer)MetaData[5], (Integer)MetaData[6]);
		
		if (ExistenceInfo[0] == 1) {
			int blConv = 0;
			// blConv is 1 for any extension other than wav. For example, an mp3 stores 1 and a wav
			// stores 0.
			if (!"wav".equals(FileExtensions.getFileExtension(f))) {blConv = 1;}
			String sql = "INSERT INTO song (Name, ArtistID, AlbumID, GenreID, Ext, Year, nov_Bitrate, nov_Time, blConv) VALUES('" + Except.replaceExceptional(song, true) + "'," + ArtistID + "," + AlbumID + "," + GenreID + ",'" + sqlText(Extension) + "','" + sqlText(Year) + "'," + MetaData[5] + "," + MetaData[6] + "," + blConv + ");";
		
			// The new row's rowID is looked up by name, the three IDs and extension, and the first
			// match is taken.
			if (DB.doUpdate(sql) > 0) {
				// get database key
				sql = "SELECT rowID AS 'SongID' FROM song WHERE Name='"
						+ Except.replaceExceptional(song, true) + "' AND ArtistID="
						+ ArtistID + " AND AlbumID=" + AlbumID + " AND GenreID="
						+ GenreID + " AND Ext='" + sqlText(Extension) + "'";
				try {
					ResultSet rs = DB.doQuery(sql);
					if (rs.next()) {
						int SongID = rs.getInt("SongID");
						// Layout: <db path>/<album ID><album, no whitespace>/<song ID><song, no
						// whitespace>.<ext>, with slash separators.
						String target = (DB.getDBpath() + "/"
								+ formatID(AlbumID, true)
								+ Except.cutWhiteSpaces(Except.replaceExceptional(album, false)) + "/"
								+ formatID(SongID, false)
								+ Except.cutWhiteSpaces(Except.replaceExceptional(song, false)) + "." + Extension);
						 // Runs before the copy, so the file itself is not yet in the folder. A
						 // folder with three entries gives track 4.
						 giveTracknum(target, SongID);
						copyTOAlbum(f, target, false);
						logExport(ExistenceInfo[0], f.getPath(),target, "FileStructureExport");
					}
				} catch (SQLException sqle) {
					sqle.printStackTrace();
				}
			
			}
		} else if (ExistenceInfo[0] == 3) {
			
			
			// Code 3 keeps the existing row, refreshes its bitrate and time, and overwrites the
			// lower-quality file at the same target.
			int SongID = ExistenceInfo[1];
			String sql = "UPDATE song SET nov_bitrate="+MetaData[5]+", nov_time="+MetaData[6]+" WHERE rowID="+SongID;
			DB.doUpdate(sql);
			
			String target = DB.getDBpath() + "/"
			+ formatID(AlbumID, true)
			+ Except.cutWhiteSpaces(Except.replaceExceptional(album, false)) + "/"
			+ formatID(SongID, false)
			+ Except.cutWhiteSpaces(Except.replaceExceptional(song, false)) + "." + Extension;
			giveTracknum(target, SongID);
			copyTOAlbum(f, target, true);
			logExport(ExistenceInfo[0], f.getPath(),target, "FileStructureExport");
		} else {
			// Code 2 copies nothing and logs an empty target.
			logExport(ExistenceInfo[0], f.getPath(),"", "FileStructureExport");
		}
		
	}

	
	public void createSongTagMode(File f) {
		
		readTags(f);
		
		int ArtistID = createArtist((String) MetaData[3]);
		int AlbumID = createAlbum((String) MetaData[2]);
		int GenreID = createGenre((String) MetaData[10]);

		int[] ExistenceInfo = checkSongExistence((String) MetaData[1], ArtistID, AlbumID, GenreID, FileExtensions.getFileExtension(f), (String) MetaData[4], (Integer)MetaData[5], (Integer)MetaData[6]);

		if (ExistenceInfo[0] == 1) {
			int blConv = 0;
			if (!"wav".equals(FileExtensions.getFileExtension(f))) {blConv = 1;}
			// Unlike file mode, the track comes from the tag (MetaData[0]), so giveTracknum is not
			// called in this mode.
			String sql = "INSERT INTO song (Name, ArtistID, AlbumID, GenreID, Ext, Year, Track, nov_Bitrate, nov_Time, blConv) VALUES('" + Except.replaceExceptional((String) MetaData[1], true) + "'," + ArtistID + "," + AlbumID + "," + GenreID + ",'" + sqlText(FileExtensions.getFileExtension(f)) + "','" + sqlText((String) MetaData[4]) + "','"+sqlText((String) MetaData[0])+"',"+MetaData[5] + "," + MetaData[6] + "," + blConv + ");";
			
			if (DB.doUpdate(sql) > 0) {
				// get database key
				sql = "SELECT rowID as 'SongID' FROM song WHERE Name='"
						+ Except.replaceExceptional((String) MetaData[1], true)
						+ "' AND ArtistID=" + ArtistID + " AND AlbumID="
						+ AlbumID + " AND GenreID=" + GenreID + " AND Ext='"
						+ sqlText(FileExtensions.getFileExtension(f)) + "'";
				try {
					ResultSet rs = DB.doQuery(sql);
					if (rs.next()) {
						int SongID = rs.getInt("SongID");
						String target = (DB.getDBpath() + "/"
												+ formatID(AlbumID, true)
												+ Except.cutWhiteSpaces(Except.replaceExceptional((String) MetaData[2], false)) + "/"
												+ formatID(SongID, false)
												+ Except.cutWhiteSpaces(Except.replaceExceptional((String) MetaData[1], false)) + "." + FileExtensions.getFileExtension(f));
						copyTOAlbum(f, target, false);
						logExport(ExistenceInfo[0], f.getPath(),target, "TagExport");
					}
				} catch (SQLException sqle) {
					sqle.printStackTrace();
				}

			}
		} else if (ExistenceInfo[0] == 3) {
			
			
			int SongID = ExistenceInfo[1];
			String sql = "UPDATE song SET nov_bitrate="+MetaData[5]+", nov_time="+MetaData[6]+" WHERE rowID="+SongID;
			DB.doUpdate(sql);
			
			String target = DB.getDBpath() + "/"
			+ formatID(AlbumID, true)
			+ Except.cutWhiteSpaces(Except.replaceExceptional((String) MetaData[2], false)) + "/"
			+ formatID(SongID, false)
			+ Except.cutWhiteSpaces(Except.replaceExceptional((String) MetaData[1], false)) + "." + FileExtensions.getFileExtension(f);
			copyTOAlbum(f, target, true);
			logExport(ExistenceInfo[0], f.getPath(),target, "TagExport");

		}
		else {
			logExport(ExistenceInfo[0], f.getPath(),"", "TagExport");
		}
		System.out.println("Existence Info was " + ExistenceInfo[0]);
	}

	private int createArtist(String artist) {
		return mainValidater.createArtist(artist);
	}

	private int createAlbum(String album) {
		return mainValidater.createAlbum(album);
	}

	private int createGenre(String genre) {
		return mainValidater.createGenre(genre);
	}

	private String formatID(int ID, boolean album) {
		if (album) {
			return IDFormater.FormatAlbumID(ID);
		}
		return IDFormater.FormatSongID(ID);
	}
	
	// TODO Error handling....
	public boolean copyTOAlbum(File f, String t, boolean overwrite) {
		// Returns true after a copy, and returns false when the target exists and overwrite is
		// off.
		System.out.println("called Filecopy");
		System.out.println(t);
		try {
			Path Source = Paths.get(f.getPath());
			Path Target = Paths.get(t);
			File ex = new File (t);
			// Files.copy without options fails on an existing target, so with overwrite the old
			// file is removed first.
			if ( overwrite){
				if (ex.exists()) {
					ex.delete();
					ex.renameTo(new File( "tempdel"));
				}
			}
			if (ex.exists() == false) {
				// Creates the album folder when this is its first song.
				ex.getParentFile().mkdirs();
				Files.copy(Source, Target);
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return true;
		}
		return false;
	}
	// ret[0]: 1 = new song, copy it
	//         2 = already present in same or better quality
	//         3 = already present in lower quality, replace (ret[1] = existing SongID)
	public int[] checkSongExistence(String song, int ArtistID, int AlbumID, int GenreID, String Ext, String Year, int bitrate, int time){
		int[] ret = new int[2];
		// Songs named unknown are always treated as new and are never matched against existing
		// rows.
		if (song.equals("unknown")){
			ret[0] = 1;
			ret[1] = -1;
			return ret;
		}
		
		// A match needs the same name, artist, album, genre, extension and year. Year is part of
		// the match here, but not in the rowID lookup after an insert.
		String sql = "SELECT nov_Bitrate AS 'bitrate', rowID AS 'SongID' FROM song WHERE Name='"+Except.replaceExceptional(song, true)+"' AND ArtistID="+ArtistID+" AND AlbumID="+AlbumID+" AND GenreID="+GenreID+" AND Ext='"+sqlText(Ext)+"' AND Year='"+sqlText(Year)+"'";
		
		try {
				ResultSet rs = DB.doQuery(sql);
				if (rs.next()){
					int songbr = rs.getInt("bitrate");
					// Only a strictly higher bitrate replaces the stored song. For example, with
					// 128 stored, 320 gives code 3 and the SongID, while 128 gives code 2.
					if (bitrate > songbr){
						ret[0] = 3;
						ret[1] = rs.getInt("SongID");
						return ret;
					}
					else {
						ret[0] = 2;
						ret[1] = -1;
						return ret;				
					}
				}
			}
			catch (SQLException e){
				e.printStackTrace();
				}
		
		// Reached when no row matches or the query throws, so either case counts as a new song.
		ret[0] = 1;
		ret[1] = -1;
		return ret;
	}
	
	/**
	 * Doubles single quotes so the value fits inside a quoted SQL literal, turning O'Brien into
	 * O''Brien. A null comes back null, and string concatenation then writes the text null.
	 */
	private static String sqlText(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("'", "''");
	}
	
	private void logExport(int mode, String source, String target, String Action) {	
		System.out.println("mode was " +mode);
		String logString = "";
		// Any mode other than 1 to 3 logs only the action prefix with an empty message.
		switch (mode) {
		case 1:
			logString = "copied file ---- " + source +  " ---- TO ---- " + target;
			break;
		case 2:
			logString = "copy denied for file ---- " + source + " ---- reason: file already exists in same or better Quality";
			break;
		case 3:
			logString = source + " replaced file on Mediaplayer ---- reason: new file has higher Quality";
			break;	
		}
		Output.append("\n "+ Action + ":  " + logString + "");
	}
	
	private void readTags(File f) {

		// Each call replaces MetaData with the tags of f.
		AudInf.update(f);
		MetaData = AudInf.getInfo();
	
	}
	
	
	private void giveTracknum(String target, int SongID){
		
		File folder = new File(target);
		folder = folder.getParentFile();
		String[] content = folder.list();
		
		// The track number is one more than the number of entries already in the target's folder.
		// It is 1 when the folder is empty or does not exist, because list then returns null.
		int tracknum = 1;
		int contentlength = 0;
		if (content != null) {
			contentlength = content.length;
		}
		for (int i = 0; i < contentlength; i++) {
			tracknum++;
		}
		String sql = "UPDATE song SET Track=" + tracknum + " WHERE rowID=" + SongID;
		DB.doUpdate(sql);
		
		
	}
	
	/**
	 * getSongPath relies on this matching the layout the create methods build, so the path it
	 * gives names the file they copied.
	 */
	public String buildPath(int AlbumID, int SongID, String AlbumName, String SongTitel) {
		// This is the import's path without the extension, the names trimmed of surrounding spaces.
		return DB.getDBpath() + "/" + IDFormater.FormatAlbumID(AlbumID) + Except.cutWhiteSpaces(Except.replaceExceptional(AlbumName, false)) + "/" + IDFormater.FormatSongID(SongID) + Except.cutWhiteSpaces(Except.replaceExceptional(SongTitel, false));
	}

	/**
	 * The path of the song's file as its row gives it now: buildPath plus the extension, or null
	 * without such a row.
	 */
	public String getSongPath(int SongID) {
		// The album name comes from the joined album row, so renaming an album changes the path.
		ResultSet rs = DB.doQuery("SELECT song.AlbumID, album.Name, song.Name, song.Ext FROM song INNER JOIN album ON song.AlbumID=album.rowID WHERE song.rowID=?", SongID);
		try {
			if (rs.next()) {
				// Example: album 5 "Best Of", song 12 "Intro", ext mp3 gives buildPath's text plus
				// ".mp3".
				return buildPath(rs.getInt(1), SongID, rs.getString(2), rs.getString(3)) + "." + rs.getString(4);
			}
		} catch (SQLException sqle) {
			sqle.printStackTrace();
		}
		return null;
	}

	/**
	 * Moves the song's file from oldPath (getSongPath before an edit) to the path its row gives
	 * after the edit. An edit that changes no path moves nothing.
	 */
	public void moveSongFile(String oldPath, int SongID) {
		String newPath = getSongPath(SongID);
		if (newPath == null || newPath.equals(oldPath)) {
			return;
		}
		try {
			// The new path may lie in an album folder that does not exist yet.
			new File(newPath).getParentFile().mkdirs();
			// Files.move without options fails if newPath already exists. The error is printed and
			// the file stays at oldPath.
			Files.move(Paths.get(oldPath), Paths.get(newPath));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
