/*
 * Looks up completion suggestions for an editable combo box. It reads the editor text under the
 * shared access, runs a LIKE prefix query in one of two modes and decodes up to 20 values into a
 * combo box model. It then stores that model with the typed text in the AutoSuggestUtil, which
 * FillSuggestionsThread reads to update the combo box.
 */
package mediamanager.Threads;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.utils.AutoSuggestUtil;
import mediamanager.utils.CommonAccessHandler;
import mediamanager.utils.Except;
import mediamanager.utils.JMedThread;

/**
 * This thread queries the database for auto-completion
 * suggestions matching the current text of the combobox
 */
public class GetSuggestionsThread extends JMedThread{
	
	
	private String startValue;
	/**
	 * groupby and Limit are pasted into the SQL text as they are, so each must be a whole SQL
	 * clause or an empty string.
	 */
	private String groupby;
	private String column;
	private String currentValue;
	private SQLiteDatabaseManager DB;
	private JComboBox combo;
	private Document doc;
	private JTextComponent comp;
    private int caret;
    private String Limit;
    /**
     * "table" searches column over song joined with artist, album and genre. "artist" searches
     * artist names. Any other value leaves sql empty.
     */
    private String mode;
    private AutoSuggestUtil autoSuggestUtil;

	
	//Constructor
	public GetSuggestionsThread(CommonAccessHandler commonAccessHandler,SQLiteDatabaseManager db,JComboBox C,String group,String col, AutoSuggestUtil autoSuggestUtil,String Limit,String mode){
	    super(commonAccessHandler);
	    DB = db;
		combo = C;
		groupby = group;
		column = col;
		this.autoSuggestUtil = autoSuggestUtil;
        this.Limit = Limit;
        this.mode = mode;
	}

	//Run
	public void run(){
		fillSuggestions();
	}
	
	/**Filling the suggestion model with the values
	 * matching the current text
	 */
	public void fillSuggestions(){
		try{
				System.out.println("SugThread finished");
				//Get current value
				acquireAccess();
				currentValue = ((JTextComponent)combo.getEditor().getEditorComponent()).getText();
				releaseAccess();
				//Encode the typed text as the names are stored, inside a string literal
				String escapedValue = Except.replaceExceptional(currentValue, true);
                String sql = "";
                switch(mode){
                    // For example, column album.Name, an escaped value Ab, groupby "GROUP BY
                    // album.Name" and Limit "LIMIT 50" give "... WHERE album.Name LIKE 'Ab%' GROUP
                    // BY album.Name LIMIT 50".
                    case "table": sql="SELECT "+column+" AS 'Value' FROM song INNER JOIN artist ON song.ArtistID=artist.rowID INNER JOIN album ON song.AlbumID=album.rowID INNER JOIN genre ON song.GenreID=genre.rowID WHERE "+column+" LIKE '"+escapedValue+"%' "+groupby+" "+Limit; break;
                    case "artist": sql="SELECT Name AS 'Value' from artist WHERE Name LIKE '"+escapedValue+"%' "+Limit;break;
                    default: break;
                }
				ResultSet rs = DB.doQuery(sql);
				List<Object> modellist = new ArrayList<Object>();
				int i=0;
				//Adding suggestions
				while(rs.next() && i<20){
					String value=Except.replaceExceptionalReverse(rs.getString("Value"));
					modellist.add(value);
					//Increment
					i++;
				}
				DefaultComboBoxModel model = new DefaultComboBoxModel<Object>(modellist.toArray());
				
				//Handing the model and text to the suggestion util
                acquireAccess();
                autoSuggestUtil.setModel(model);
                autoSuggestUtil.setText(currentValue);
                releaseAccess();
                
			
		}catch (Exception e){e.printStackTrace();}
	}
}
