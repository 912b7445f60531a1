/*
 * Keeps the song library database and the music folder tree consistent by removing whichever side
 * has no counterpart. Song rows whose expected file is gone are deleted in batched, OR-joined
 * DELETE statements. Album, artist and genre rows are deleted when no song references them, so
 * those checks see the song table as earlier calls left it. On disk, files in album folders are
 * removed when no matching song row exists, and folders left without music files are swept
 * afterwards. Every step goes through the one database manager given to the constructor, and SQL
 * errors are printed rather than thrown.
 */
package mediamanager.Cleaner;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;

import mediamanager.Import.SongMaker;
import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.utils.FileExtensions;
import mediamanager.utils.IDFormater;

public class DBCleaner {
    private SQLiteDatabaseManager DB;

    public DBCleaner(SQLiteDatabaseManager DB) {
        this.DB = DB;
    }

    public void deleteSongsWithoutMusicFiles() {

        String path = "";
        // Joins song with artist and album so each row carries the IDs and names needed to rebuild
        // the file path; the inner joins leave out songs whose artist or album row is missing.
        String sql =
                "SELECT song.rowID AS 'SongID', song.Name AS 'SongName', song.Ext AS 'FileExtension', artist" +
                        ".rowID AS 'ArtistID', artist.Name AS 'ArtistName', album.rowID AS 'AlbumID', album" +
                        ".Name AS 'AlbumName'" +
                        " FROM song INNER JOIN artist on song.ArtistID=artist.rowID INNER JOIN album on song.AlbumID=album.rowID";
        try {
            ResultSet rs = this.DB.doQuery(sql);
            // A batch is sent when the counter exceeds 997, which happens as the 999th ID is
            // appended (i runs from 0 to 998), so one statement holds at most 999 row conditions.
            int max = 997;
            int i = 0;
            sql = "DELETE FROM song WHERE ";
            // didUpdate records whether the last missing song ended in a flush, and needUpdate
            // whether any song was missing at all; together they decide whether a partial batch is
            // still pending after the loop.
            boolean didUpdate = false;
            boolean needUpdate = false;
            while (rs.next()) {
                int SongID = rs.getInt("SongID");
                int ArtistID = rs.getInt("ArtistID");
                int AlbumID = rs.getInt("AlbumID");
                String SongName = rs.getString("SongName");
                String ArtistName = rs.getString("ArtistName");
                String AlbumName = rs.getString("AlbumName");
                String Extension = rs.getString("FileExtension");

                // The expected file is the one the import copies to.
                path = new SongMaker(this.DB).buildPath(AlbumID, SongID, AlbumName, SongName) + "." + Extension;
                File tempf = new File(path);
                if (!tempf.exists()) {
                    //delete Entry from DB
                    needUpdate = true;
                    // Conditions build up as " rowID=5 OR rowID=9 ", with OR appended after each
                    // ID unless that ID triggers a flush.
                    sql += " rowID=" + SongID + " ";
                    if (i > max) {
                        System.out.println("Sending SQL-Delete Song Clean");
                        if (sql.endsWith("OR")) {
                            sql = sql.substring(0, sql.length() - 2);
                        }
                        System.out.println("deleted: " + this.DB.doUpdate(sql));
                        didUpdate = true;
                        sql = "DELETE FROM song WHERE ";
                        i = 0;
                    } else {
                        sql += "OR";
                        didUpdate = false;
                        i++;
                    }
                }
            }
            // Sends the remaining partial batch after stripping the trailing OR left by the last
            // ID; for example, missing songs 4 and 7 give "DELETE FROM song WHERE  rowID=4 OR
            // rowID=7 ".
            if (!didUpdate && needUpdate) {
                if (sql.endsWith("OR")) {
                    sql = sql.substring(0, sql.length() - 2);
                }
                System.out.println("Sending SQL-Delete Song Clean");
                System.out.println("deleted: " + this.DB.doUpdate(sql));
            }
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        }
    }

    public void deleteFilesNotRepresentedInDatabase() {
        String path = this.DB.getDBpath();
        File basefile = new File(path);
        File[] subDirectories = basefile.listFiles();

        for (int i = 0; i < subDirectories.length; i++) {

            // Only directories whose name contains both square brackets are treated as album
            // folders; plain files and other folders are skipped.
            if (!subDirectories[i].isDirectory() || !subDirectories[i].getName().contains("[") || !subDirectories[i].getName().contains("]")) {
                continue;
            }
            File[] subFiles = subDirectories[i].listFiles();
            int AlbumID;
            // parseAlbumID and parseSongID return -1 for names they cannot read, and such folders
            // and files are left untouched.
            if ((AlbumID = IDFormater.parseAlbumID(subDirectories[i].getName())) != -1) {
                for (int j = 0; j < subFiles.length; j++) {
                    int SongID;
                    if ((SongID = IDFormater.parseSongID(subFiles[j].getName())) != -1) {
                        System.out.println(SongID);
                        //check in Database
                        String sql = "SELECT rowID FROM song WHERE rowID=" + SongID + " AND albumID=" + AlbumID;
                        ResultSet rs = this.DB.doQuery(sql);
                        try {
                            if (!rs.next()) {
                                //no result
                                subFiles[j].delete();
                            }
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        }
        // Runs after the file deletions so that folders emptied by this pass are removed too.
        deleteEmptyFolders();
    }

    public void deleteAlbumsWithoutSongs() {
        String sql = "SELECT rowID FROM album";
        // Uses the same batching scheme as the song clean-up, with up to 999 album IDs per DELETE.
        String deleteSQL = "DELETE FROM album WHERE";
        try {
            ResultSet rs = this.DB.doQuery(sql);
            int max = 997;
            int i = 0;
            boolean didUpdate = false;
            boolean needUpdate = false;
            while (rs.next()) {
                int AlbumID = rs.getInt("rowID");
                // LIMIT 1 is enough because only the existence of a single song on the album
                // matters.
                sql = "SELECT rowID FROM song WHERE AlbumID=" + AlbumID + " Limit 1";
                ResultSet rsSub = this.DB.doQuery(sql);
                if (!rsSub.next()) {
                    needUpdate = true;
                    //no Song on this Album
                    deleteSQL += " rowID=" + AlbumID + " ";
                    if (i > max) {
                        if (deleteSQL.endsWith("OR")) {
                            deleteSQL = deleteSQL.substring(0, deleteSQL.length() - 2);
                        }
                        System.out.println("Sending SQL-Delete Album Clean");
                        this.DB.doUpdate(deleteSQL);
                        deleteSQL = "DELETE FROM album WHERE";
                        didUpdate = true;
                        i = 0;
                    } else {
                        didUpdate = false;
                        deleteSQL += "OR";
                        i++;
                    }

                }
            }
            if (needUpdate && !didUpdate) {
                if (deleteSQL.endsWith("OR")) {
                    deleteSQL = deleteSQL.substring(0, deleteSQL.length() - 2);
                }
                System.out.println("Sending SQL-Delete Album Clean");
                this.DB.doUpdate(deleteSQL);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    public void deleteArtistsWithoutSongs() {
        String sql = "SELECT rowID FROM artist";
        try {
            ResultSet rs = this.DB.doQuery(sql);
            while (rs.next()) {
                int ArtistID = rs.getInt("rowID");
                sql = "SELECT rowID FROM song WHERE ArtistID=" + ArtistID + " Limit 1";
                ResultSet rsSub = this.DB.doQuery(sql);
                if (!rsSub.next()) {
                    //no Song of this Artist
                    sql = "DELETE FROM artist WHERE rowID=" + ArtistID;
                    this.DB.doUpdate(sql);
                }

            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteGenresWithoutSongs() {
        String sql = "SELECT rowID FROM genre";
        try {
            ResultSet rs = this.DB.doQuery(sql);
            while (rs.next()) {
                int GenreID = rs.getInt("rowID");
                // Genres get the same existence check and single-row delete as artists.
                sql = "SELECT rowID FROM song WHERE GenreID=" + GenreID + " Limit 1";
                ResultSet rsSub = this.DB.doQuery(sql);
                if (!rsSub.next()) {
                    //no Song of this Genre
                    sql = "DELETE FROM genre WHERE rowID=" + GenreID;
                    this.DB.doUpdate(sql);
                }

            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void deleteEmptyFolders() {
        String path = this.DB.getDBpath();
        File baseFile = new File(path);
        File[] subDirectories = baseFile.listFiles();
        for (int i = 0; i < subDirectories.length; i++) {
            if (subDirectories[i].isDirectory()) {
                // A folder counts as empty when no entry passes the FileExtensions filter, but
                // File.delete only removes a directory with no entries at all, so a folder that
                // still holds other files stays.
                if (subDirectories[i].listFiles(FileExtensions.getFileFilter()).length == 0) {
                    subDirectories[i].delete();
                }
            }
        }
    }

}
