package mediamanager.Threads;

import javax.swing.JTextField;

import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.utils.SQLDataContainer;

/**This Thread fills the Editsongs detail textfields
 * with the values of the selected row
 */
public class GetDetailTableThread extends Thread{
	
	SQLDataContainer DataContainer;
	int row;
	SQLiteDatabaseManager DB;
	JTextField[] Textfields;
	public GetDetailTableThread(SQLiteDatabaseManager db, SQLDataContainer dc,int r,JTextField[] fields){
		DataContainer = dc;
		row = r;
		DB = db;
		Textfields = fields;
	}
	public void run(){
		Object[][] Data = DataContainer.getData();
		for(int i=0;i<Textfields.length;i++){
			// Column 0 of the row is skipped, so field 0 shows column 1, field 1 shows column 2,
			// and so on. The row needs at least fields.length + 1 columns, and a null cell shows
			// as "null".
			Textfields[i].setText(""+Data[row][i+1]);
		}
	}
}
