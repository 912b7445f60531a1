/*
 * Maps a genre name to its row ID and inserts a genre row when the name is not yet stored. The
 * work runs in the constructor, and getGenreID() reads the stored result.
 */
package mediamanager.Validation;

import java.sql.ResultSet;
import java.sql.SQLException;

import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.utils.Except;

public class GenreValidater {
    private SQLiteDatabaseManager DB;
    private String GenreName;
    private int GenreID;

    public GenreValidater(String GenreName, SQLiteDatabaseManager DB){
        super();
        this.DB=DB;
        this.GenreName=GenreName;
        createGenre();
    }

    private void createGenre(){
        GenreID=-1;
        String sql;
        ResultSet rs;

        // An SQLException during this lookup is dropped without output and leaves GenreID at -1,
        // which sends control to the insert below.
        try{
            sql = "SELECT rowID FROM genre WHERE Name='"+Except.replaceExceptional(GenreName, true)+"'";
            rs = DB.doQuery(sql);
            if(rs.next()){
                GenreID = rs.getInt("rowID");
            }
        }catch(SQLException sqle){
        }

        if(GenreID == -1){
            sql="INSERT INTO genre (Name) VALUES ('"+Except.replaceExceptional(GenreName, true)+"')";
            DB.doUpdate(sql);

            // The read-back uses the alias GenreID while the lookup reads the plain rowID column;
            // each getInt uses the name its own query produced.
            sql="SELECT rowID AS 'GenreID' FROM genre WHERE Name='"+Except.replaceExceptional(GenreName, true)+"'";
            rs = DB.doQuery(sql);
            try{
                if(rs.next()){
                    GenreID=rs.getInt("GenreID");
                }
            }catch(SQLException sqle2){
                sqle2.printStackTrace();
            }
        }

    }

    /**
     * Returns -1 when neither query returned a row.
     */
    public int getGenreID(){
        return GenreID;
    }
}
