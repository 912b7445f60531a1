/*
 * Looks up an artist row ID by exact name and inserts the artist when it is absent, all during
 * construction; getArtistID() returns the outcome.
 */
package mediamanager.Validation;

import java.sql.ResultSet;
import java.sql.SQLException;

import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.utils.Except;

public class ArtistValidater {
    SQLiteDatabaseManager DB;
    String ArtistName;
    int ArtistID;


    public ArtistValidater(String ArtistName, SQLiteDatabaseManager DB){
        this.ArtistName=ArtistName;
        this.DB=DB;
        createArtist();
    }

    private void createArtist(){
        ArtistID=-1;
        String sql;
        ResultSet rs;
        try{
            // The same Except.replaceExceptional call is applied to the name here, on insert and
            // on read-back, so all three statements compare the same form of the name.
            sql = "SELECT rowID AS 'ArtistID' FROM Artist WHERE Name='"+Except.replaceExceptional(ArtistName,true)+"'";
            rs=DB.doQuery(sql);
            if(rs.next()){
                ArtistID = rs.getInt("ArtistID");
            }
        }catch(SQLException sqle){
            sqle.printStackTrace();
        }

        // If the value is still -1, no row matched or the query threw, so the artist is inserted
        // and then read back by name, taking the first matching row.
        if(ArtistID == -1){
            sql="INSERT INTO Artist (Name) VALUES ('"+Except.replaceExceptional(ArtistName,true)+"')";
            DB.doUpdate(sql);

            sql = "SELECT rowID AS 'ArtistID' FROM  Artist WHERE Name='"+Except.replaceExceptional(ArtistName,true)+"'";
            rs = DB.doQuery(sql);
            try{
                if(rs.next()){
                    ArtistID = rs.getInt("ArtistID");
                }
            }catch(SQLException sqle2){
                sqle2.printStackTrace();
            }
        }
    }

    /**
     * Returns -1 only if no row could be found even after the insert.
     */
    public int getArtistID(){
        return ArtistID;
    }
}
