/*
 * Resolves an album name to an album row ID for a given artist and creates the album when none is
 * found. The constructor does all the work, and getAlbumID() only reads the result.
 */
package mediamanager.Validation;

import java.sql.ResultSet;
import java.sql.SQLException;

import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.utils.Except;

public class AlbumValidater {
    private String AlbumName;
    private int ArtistID;
    private int AlbumID;
    private SQLiteDatabaseManager DB;

    public AlbumValidater(String AlbumName, int ArtistID, SQLiteDatabaseManager DB){
        this.AlbumName=AlbumName;
        this.ArtistID=ArtistID;
        this.DB=DB;
        createAlbum();
    }

    private void createAlbum(){
        AlbumID=-1;
        String sql;
        ResultSet rs;
        try{
            // An album is reused only when some song by this artist already points to it through
            // the song join; an album of the same name used only by other artists does not match.
            sql = "SELECT album.rowID AS 'AlbumID' FROM album INNER JOIN song ON song.AlbumID=album.rowID INNER JOIN artist ON song.ArtistID=artist.rowID WHERE album.name='" + Except.replaceExceptional(AlbumName, true) + "' AND song.ArtistID="+ ArtistID;
            rs=DB.doQuery(sql);
            if(rs.next()){
                AlbumID = rs.getInt("AlbumID");
            }
        }catch(SQLException sqle){
            sqle.printStackTrace();
        }

        // A value of -1 means the lookup found nothing or threw, so a new album row is inserted.
        if(AlbumID == -1){
            sql="INSERT INTO album (name) VALUES ('"+Except.replaceExceptional(AlbumName,true)+"');";
            DB.doUpdate(sql);

            // newest album with this name is the one just inserted
            sql="SELECT rowID AS 'AlbumID' FROM album WHERE Name='"+Except.replaceExceptional(AlbumName,true)+"' ORDER BY rowID DESC LIMIT 1";
            rs=DB.doQuery(sql);

            try{
                if(rs.next()){
                    AlbumID = rs.getInt("AlbumID");
                }
            }catch(SQLException sqle2){
                sqle2.printStackTrace();
            }

        }
    }

    /**
     * Returns -1 if neither the lookup nor the read-back found a row.
     */
    public int getAlbumID(){
        return AlbumID;
    }
}
