/*
 * Loads each album that has at least one song, optionally only those of one artist, into the album
 * JTable, and rebuilds the shared SQLDataContainer to match. fillTable runs a grouped select and
 * counts its rows with a matching grouped query to size the arrays. It then splits each row into
 * the visible names and a full copy that keeps the album and artist IDs. After setting the new
 * model it adds a text editor for the album column, an auto-suggesting combo box editor for the
 * artist column, and a model listener that shares the suggestion helper and the container.
 */
package mediamanager.Threads.Table;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

import mediamanager.Custom.SwingXComboBoxCellEditor;
import mediamanager.Listener.Document.EditableTableComboBoxDocumentListener;
import mediamanager.Listener.Table.TableModelChangeListenerAlbumView;
import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.utils.AutoSuggestUtil;
import mediamanager.utils.CommonAccessHandler;
import mediamanager.utils.Except;
import mediamanager.utils.SQLDataContainer;

public class JTableUpdateThreadAlbums extends Thread {
	private SQLiteDatabaseManager DB;
	private JTable albumTable;
	private JComboBox ArtistFilter;
	private JCheckBox FilterEnabled;
	private DefaultTableModel model;
	private SQLDataContainer Albumdata;
	/**
	 * Stays empty unless the filter checkbox is selected when fillTable runs, so both queries then
	 * cover all artists.
	 */
	private String WHERE="";
	private CommonAccessHandler commonAccessHandler;
	
	public JTableUpdateThreadAlbums(CommonAccessHandler commonAccessHandler, SQLiteDatabaseManager db, JTable atbl, JComboBox abox, JCheckBox fen, SQLDataContainer dt) {
		this.commonAccessHandler=commonAccessHandler;
		DB=db;
		albumTable=atbl;
		ArtistFilter=abox;
		FilterEnabled=fen;
		Albumdata=dt;
	}
	
	public void run() {
		fillTable();
	}
	
	private void fillTable() {
		String sql="SELECT album.rowID AS 'AlbumID', artist.rowID AS 'ArtistID', album.name AS 'Album Name', artist.name AS 'Artist Name' FROM album INNER JOIN song ON song.AlbumID=album.rowID INNER JOIN artist on song.ArtistID=artist.rowID ";
		if(FilterEnabled.isSelected()) {
			//the artist name is encoded as the names are stored
			WHERE="WHERE artist.name='"+Except.replaceExceptional(String.valueOf(ArtistFilter.getSelectedItem()), true)+"'";
		}
		sql=sql+WHERE;
		// Grouping by name gives one row per album name however many songs it has; the IDs in that
		// row come from one of the grouped song rows, as SQLite allows for bare columns.
		String GroupBy=" GROUP BY album.name";
		sql=sql+GroupBy;
		ResultSet rs=DB.doQuery(sql);
		try {
			// The arrays below are sized from rowcount, so it has to be the number of rows rs
			// returns: albums with songs, one per name.
			sql="SELECT count(*) AS 'rowcount' FROM album INNER JOIN song ON song.AlbumID=album.rowID INNER JOIN artist ON song.ArtistID=artist.rowID "+WHERE+GroupBy;
			
			ResultSet rscount=DB.doQuery(sql);
			System.out.println(sql);
			int rowcount=0;
			//the grouped count query returns one row per album
			while(rscount.next()) {
				// Only the number of grouped rows is used, not the count values inside them.
				rowcount++;
			}
			
			System.out.println("Albumfill rowcount "+rowcount);

			ResultSetMetaData metaData=rs.getMetaData();
			List<String> columnNames = new ArrayList<>();
			int columnCount=metaData.getColumnCount();
			// Columns 1 and 2 hold the IDs, so the headers start at column 3: Album Name and
			// Artist Name.
			for(int column=3;column<=columnCount;column++) {
				columnNames.add(metaData.getColumnName(column));	
			}
			Object[][] data=new Object[rowcount][columnCount-2];
			Object[][] data2=new Object[rowcount][columnCount];
			int workedrow=0;
			// For example, IDs 5 and 2 with names x and y give data row [x, y] and data2 row [5,
			// 2, x, y], so container row i lines up with model row i, with the AlbumID in column 0
			// as the merge thread reads it.
			while(rs.next()) {
				for(int columnIndex= 1; columnIndex<=columnCount; columnIndex++) {
					if(columnIndex>2) {
						Object currentval= Except.replaceExceptionalReverse(rs.getString(columnIndex));
						data[workedrow][columnIndex-3]=currentval;
						data2[workedrow][columnIndex-1]=currentval;
					}else {
						Object currentval= rs.getInt(columnIndex);
						data2[workedrow][columnIndex-1]=currentval;
					}
				}
				workedrow++;
			}
			model=new DefaultTableModel(data,columnNames.toArray());
			System.out.println("Data length:"+data.length);
			albumTable.setModel(model);
			Albumdata.BuildData(data2);
			
			TableColumn[] Column = new TableColumn[2];
			Column[0]=albumTable.getColumnModel().getColumn(0);//edit album name
			Column[1]=albumTable.getColumnModel().getColumn(1);//edit artist name
			JTextField coleditAlbum = new JTextField();
			coleditAlbum.setEditable(true);
			DefaultCellEditor defaultedit = new DefaultCellEditor(coleditAlbum);
			Column[0].setCellEditor(defaultedit);
			
			JComboBox coleditArtist = new JComboBox();
			coleditArtist.setEditable(true);
			JTextComponent comp = (JTextComponent) coleditArtist.getEditor().getEditorComponent();
			Document doc2 = comp.getDocument();
			AutoSuggestUtil autoSuggestUtil= new AutoSuggestUtil();
			// The same AutoSuggestUtil goes to this document listener and to the model listener
			// below.
			doc2.addDocumentListener(new EditableTableComboBoxDocumentListener(commonAccessHandler, DB,coleditArtist ,1,autoSuggestUtil));
			SwingXComboBoxCellEditor bcedit = new SwingXComboBoxCellEditor(coleditArtist);
			Column[1].setCellEditor(bcedit);
			
			// Attached to the model just set, after the container has been rebuilt.
			albumTable.getModel().addTableModelListener(new TableModelChangeListenerAlbumView(autoSuggestUtil,DB,Albumdata,(DefaultTableModel)albumTable.getModel()));
		}
		catch(SQLException sqle) {
			sqle.printStackTrace();
		}
	}
	

}
