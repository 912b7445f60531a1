/*
 * Loads every genre into a one-column JTable of names and keeps the full rows, IDs included, in
 * the shared SQLDataContainer. fillTable sizes its arrays from a separate count query, decodes
 * each name with Except.replaceExceptionalReverse, and sets the new model after the container is
 * rebuilt.
 */
package mediamanager.Threads.Table;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.utils.Except;
import mediamanager.utils.SQLDataContainer;

public class JTableUpdateThreadGenres extends Thread {
	private SQLiteDatabaseManager DB;
	private SQLDataContainer GenreData;
	private JTable table;
	
	public JTableUpdateThreadGenres(SQLiteDatabaseManager DB,SQLDataContainer GenreData,JTable table) {
		this.DB=DB;
		this.GenreData=GenreData;
		this.table=table;
	}
	
	public void run() {
		fillTable();
	}
	
	private void fillTable() {
		String sql="SELECT rowID AS 'GenreID', Name AS 'GenreName' FROM genre";
		ResultSet rs=DB.doQuery(sql);
		try {
			sql="SELECT count(rowID) AS 'rowcount' FROM genre";
			ResultSet countresult=DB.doQuery(sql);
			// Both arrays take their height from this count, so it has to match the rows the first
			// query returns.
			int rowcount=countresult.getInt("rowcount");
			countresult.close();
			ResultSetMetaData metaData=rs.getMetaData();
			String columnName=metaData.getColumnLabel(2);
			List<String> columnList=new ArrayList<>();
			columnList.add(columnName);
			int columnCount=metaData.getColumnCount();
			Object [][] TableData= new Object[rowcount][columnCount-1];
			Object [][] ContainerData= new Object[rowcount][columnCount];
			int i=0;
			// Row (3, rock) becomes TableData [rock] and ContainerData [3, rock], so model row i
			// and container row i hold the same genre, with the ID in column 0.
			while(rs.next()) {
				for(int columnIndex= 1; columnIndex<=columnCount; columnIndex++) {
					if(columnIndex>1) {
						Object currentval= Except.replaceExceptionalReverse(rs.getString(columnIndex));
						TableData[i][columnIndex-2]=currentval;
						ContainerData[i][columnIndex-1]=currentval;
					}else {
						Object currentval= rs.getInt(columnIndex);
						ContainerData[i][columnIndex-1]=currentval;
					}
				}
				i++;
			}
			rs.close();
			GenreData.BuildData(ContainerData);
			table.setModel(new DefaultTableModel(TableData,columnList.toArray()));
		}
		catch(SQLException sqle) {
			sqle.printStackTrace();
		}
	}
}
