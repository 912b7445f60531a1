package mediamanager.SQlite;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 *
 * This Program is the DatabaseHandler. It handles the Communication
 * with the local SQLite Database.
 */

public class SQLiteDatabaseManager {
  //Driver and Database
  private Connection con;
  private PreparedStatement prep;

    private String DBPath;
  private String driver = "jdbc:sqlite:";
  private boolean activated =false;
  
  //Constructor
  public SQLiteDatabaseManager() {
    //Wenn kein Kontruktor angegeben ist, der Klasse nicht aktiviert..
	  activated = false;
  }
  
  public SQLiteDatabaseManager(String DBP) {
	  //Try Connecting with Database
	  	try {
	        // This loads the SQLite JDBC driver class so that DriverManager can resolve the
	        // jdbc:sqlite: URL.
	        Class.forName("org.sqlite.JDBC");
	        // The database file sits in a ".DB" folder under the given directory, joined with
	        // slashes. For example, "C:/Music" gives the URL
	        // jdbc:sqlite:C:/Music/.DB/.songs.db.
	        DBPath = DBP+"/.DB";
	        //Connection to Database
	        con = DriverManager.getConnection(driver+DBPath+"/.songs.db");
	        
	        
	        //Wenn alles Okay, aktiv auf True stellen
	        activated = true;
	        
	        
	      } catch (Exception SQLE) {
	      //otherwise it's false;
		  activated = false;
	        // Any failure leaves activated false, and doQuery and Closeall check that flag before
	        // using con.
	        SQLE.printStackTrace();
	      }
	}
  /**
   *  Executes UPDATE and INSERT sql Statements, params fill the ? of sql in order
   */
  public int doUpdate(String sql, Object... params) {
    // This returns the affected row count, or 0 on error or when not connected, so 0 cannot tell a
    // failed statement from one that changed no rows.
    int k = 0;
    if(!activated)
      return k;
    try {
      //Excecute Query and return entries in int
      PreparedStatement update = prepare(sql, params);
      k = update.executeUpdate();
      update.close();
    }catch (SQLException SQLE) {
      //Print errors when executing query and return 0 (false)
      System.out.println(sql);
      SQLE.printStackTrace();
      return 0;
    }
    return k;
  }
  
  /**
   * Executes SELECT Statements, params fill the ? of sql in order
   */
  public ResultSet doQuery(String sql, Object... params) {
    ResultSet Queryrs;
    // The result is null when not connected or when the query fails, so callers must check for
    // null before calling next().
    if(activated){
      
      try {
        //Execute and return Result
        prep = prepare(sql, params);
        Queryrs = prep.executeQuery();
      }catch (SQLException SQLE) {
        //Print errors when executing query and return null
        System.out.print(sql);
        SQLE.printStackTrace();
        return null;
      }
    return Queryrs;
    }
    return null;
  }
  private PreparedStatement prepare(String sql, Object[] params) throws SQLException {
    PreparedStatement statement = con.prepareStatement(sql);
    for (int i = 0; i < params.length; i++) {
      statement.setObject(i + 1, params[i]);
    }
    return statement;
  }

  /**
   * Closes DB Connection
   */
   public void Closeall(){
      // This only closes a connection that was opened. It does nothing for an instance built
      // without a path.
      if(activated){
       try{
         con.close();
       }catch(Exception e){e.printStackTrace();}
      }
      
   }
   /**
    * Sets the DB Path
    */
   public void setDBPath(String DBP){
       // the connection before, with its unfinished statements, would keep the file locked
       Closeall();
       //Try Connecting with Database
       try {
           Class.forName("org.sqlite.JDBC");
           // This uses the same path rule as the constructor: DBP plus "/.DB", with "/.songs.db"
           // appended for the URL.
           DBPath = DBP+"/.DB";
           //Connection to Database
           con = DriverManager.getConnection(driver+DBPath+"/.songs.db");
           
           
           //Wenn alles Okay, aktiv auf True stellen
           activated = true;
           
           
         } catch (Exception SQLE) {
         //otherwise it's false;
         activated = false;
           SQLE.printStackTrace();
         }
   }
   /**
    * Wether DB is ready
    */
   public boolean isActivated(){
       return activated;
   }
   public String getDBpath(){
       return this.DBPath;
   }
}
