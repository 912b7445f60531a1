/*
 * Runs on its own thread to load songs from the database into a JTable, limited by whichever of
 * the artist, album and genre filters are ticked. run() first builds the WHERE clause and the main
 * query in getData(). fillTable() then sizes its arrays from a count query that reuses the same
 * Where field, copies each row into a visible table model and a full-row store in SQLData, and
 * installs cell editors. The four text columns get editable combo boxes that share one
 * AutoSuggestUtil with the model's change listener, and the year column gets a plain text field.
 */
package mediamanager.Threads.Table;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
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
import mediamanager.Language.MainLang;
import mediamanager.Language.langfields;
import mediamanager.Listener.Document.EditableTableComboBoxDocumentListener;
import mediamanager.Listener.Table.TableModelChangeListenerSongView;
import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.utils.AutoSuggestUtil;
import mediamanager.utils.CommonAccessHandler;
import mediamanager.utils.Except;
import mediamanager.utils.SQLDataContainer;

/**
 * JTableUpdateThreadSongs Class
 *
 * Fills the song JTable with the songs matching the selected artist, album and genre filters
 *
 */
public class JTableUpdateThreadSongs extends Thread{
    private CommonAccessHandler commonAccessHandler;
    private MainLang language;
    private SQLiteDatabaseManager DB;
    private JTable table;
    private JComboBox artist;
    private JComboBox album;
    private JComboBox genre;
    private JCheckBox ArtistFilter;
    private JCheckBox AlbumFilter;
    private JCheckBox GenreFilter;
    private SQLDataContainer SQLData;
    private String sql;
    /**
     * Set by getData() and read again by fillTable()'s count query, so getData() must run first;
     * it is empty when no filter box is ticked.
     */
    private String Where;

    public JTableUpdateThreadSongs(CommonAccessHandler commonAccessHandler, MainLang language, SQLiteDatabaseManager d,
                                   JTable tbl, JComboBox art, JComboBox alb, JComboBox gen, JCheckBox artcheck, JCheckBox albcheck, JCheckBox gencheck, SQLDataContainer SIDs){
        this.commonAccessHandler=commonAccessHandler;
        this.language=language;
        DB=d;
        table=tbl;
        artist=art;
        album=alb;
        genre=gen;
        ArtistFilter=artcheck;
        AlbumFilter=albcheck;
        GenreFilter=gencheck;
        SQLData=SIDs;
    }

    @Override
    public void run(){
        // Nothing is loaded while the database is not activated, and the table keeps its current
        // model.
        if(DB.isActivated()){
            fillTable(getData());
        }
    }

    /**
     * Covers all eight checkbox combinations: seven of them build a WHERE with one to three
     * equality tests joined by AND, and the case with no box ticked leaves Where empty so every
     * song is returned. For example, with artist and genre ticked and album unticked, Where
     * becomes WHERE artist.name='x' AND genre.name='y'. Returns null if the query throws.
     */
    private ResultSet getData(){
        if(ArtistFilter.isSelected() && AlbumFilter.isSelected() && GenreFilter.isSelected()){
            Where=" WHERE artist.name='"+filterValue(artist)+"' AND album.name='"+filterValue(album)+"' AND genre.name='"+filterValue(genre)+"'";
        }else if(ArtistFilter.isSelected() == false && AlbumFilter.isSelected() && GenreFilter.isSelected()){
            Where=" WHERE album.name='"+filterValue(album)+"' AND genre.name='"+filterValue(genre)+"'";
        }else if(ArtistFilter.isSelected() && AlbumFilter.isSelected()==false && GenreFilter.isSelected()){
            Where=" WHERE artist.name='"+filterValue(artist)+"' AND genre.name='"+filterValue(genre)+"'";
        }else if(ArtistFilter.isSelected() && AlbumFilter.isSelected() && GenreFilter.isSelected() == false){
            Where=" WHERE artist.name='"+filterValue(artist)+"' AND album.name='"+filterValue(album)+"'";
        }else if(ArtistFilter.isSelected() == false && AlbumFilter.isSelected() == false && GenreFilter.isSelected()){
            Where=" WHERE genre.name='"+filterValue(genre)+"'";
        }else if(ArtistFilter.isSelected() && AlbumFilter.isSelected() == false && GenreFilter.isSelected() == false){
            Where=" WHERE artist.name='"+filterValue(artist)+"'";
        }else if(ArtistFilter.isSelected() == false && AlbumFilter.isSelected() && GenreFilter.isSelected() == false){
            Where=" WHERE album.name='"+filterValue(album)+"'";
        }else{
            Where="";
        }

        // Selects eight columns in this order: rowID, title, artist, album, genre, year, Ext and
        // nov_bitrate. The four text headers come from the language, so the table shows them in
        // the chosen language, and fillTable() depends on this order for its index arithmetic.
        sql="SELECT song.rowID, song.Name AS '"+ language.getWord(langfields.ColumnName_Title)+"', artist.Name AS '"+
                language.getWord(langfields.ColumnName_Artist)+"', album.Name AS '"+
                language.getWord(langfields.ColumnName_Album)+"', genre.Name AS '"+
                language.getWord(langfields.ColumnName_Genre)+"', song.year AS 'Year', song.Ext, song.nov_bitrate FROM song INNER JOIN album ON song.AlbumID=album.rowID INNER JOIN genre ON song.genreID=genre.rowID INNER JOIN artist on song.ArtistID=artist.rowID"+Where;
        System.out.println(sql);
        try{
            return DB.doQuery(sql);
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;

    }

    /**
     * String.valueOf turns a null selection into the text null rather than throwing, and the
     * result goes through Except.replaceExceptional before it is placed between quotes.
     */
    private String filterValue(JComboBox box){
        return Except.replaceExceptional(String.valueOf(box.getSelectedItem()), true);
    }

    private void fillTable(ResultSet RS){
        System.out.println("received ResultSet");

        long fillTablestart = System.currentTimeMillis();


        try{
            // get rowcount
            int rowcount=0;

            long countQueryStart = System.currentTimeMillis();
            // Uses the same joins and Where as the main query, so the count matches the rows that
            // query returns; the arrays below are sized from this count.
            sql="SELECT count(*) AS 'RowCount' FROM song INNER JOIN album on song.AlbumID=album.rowID INNER JOIN artist on song.ArtistID=artist.rowID INNER JOIN genre ON song.GenreID=genre.rowID "+Where;
            ResultSet countResult=DB.doQuery(sql);
            long countQueryEnd = System.currentTimeMillis();
            long countQueryTime = countQueryEnd - countQueryStart;

            if(countResult.next()){
                rowcount = countResult.getInt("RowCount");
            }
            countResult.close();

            System.out.println("rowcount Query took: "+countQueryTime+" found rows: "+rowcount);

            ResultSetMetaData metaData = RS.getMetaData();
            List<String> columnNames = new ArrayList<>();
            int columnCount = metaData.getColumnCount();

            // visible columns: title, artist, album, genre, year
            for (int column = 2; column < 7; column++) {
                columnNames.add(metaData.getColumnName(column));
            }

            // With eight result columns, AllData holds all eight values per row, and data has
            // seven slots of which the loop fills only indices 0 to 4.
            Object [][] AllData=new Object[rowcount][columnCount];
            Object [][] data=new Object[rowcount][columnCount-1];
            int i=0;


            while(RS.next()) {
                for (int columnIndex = 1; columnIndex <= columnCount; columnIndex++) {
                    // Columns 2 to 6 are read as strings, passed through
                    // Except.replaceExceptionalReverse and written to both arrays, shifted by two
                    // in data and by one in AllData. For example, the artist at result column 3
                    // lands in data[i][1] and AllData[i][2]. The other columns are read as ints
                    // and kept only in AllData.
                    if(columnIndex > 1 && columnIndex < 7){
                        Object currentval = Except.replaceExceptionalReverse(RS.getString(columnIndex));

                        data[i][columnIndex-2]=currentval;
                        AllData[i][columnIndex-1]=currentval;
                    }else{

                        Object currentval = RS.getInt(columnIndex);

                        AllData[i][columnIndex-1]=currentval;
                    }
                }
                i++;
            }
            RS.close();
            // The full rows, including rowID, go to SQLData, which is also handed to the model
            // listener below; the table model only sees the visible values.
            SQLData.BuildData(AllData);
            table.setModel(new DefaultTableModel(data, columnNames.toArray()));
            System.out.println("TableModel set in "+ (System.currentTimeMillis()-fillTablestart)+" ms");

            // Table columns 0 to 4 hold title, artist, album, genre and year; the last one, year,
            // gets a plain text editor and the first four get combo boxes.
            TableColumn Column[] = new TableColumn[5];

            Column[0] = table.getColumnModel().getColumn(0);
            Column[1] = table.getColumnModel().getColumn(1);
            Column[2] = table.getColumnModel().getColumn(2);
            Column[3] = table.getColumnModel().getColumn(3);
            Column[4] = table.getColumnModel().getColumn(4);

            JComboBox [] cb=new JComboBox[Column.length-1];


            JTextField lastcoledit = new JTextField();
            lastcoledit.setEditable(true);
            Document doc= lastcoledit.getDocument();

            DefaultCellEditor defaultedit = new DefaultCellEditor(lastcoledit);
            Column[Column.length-1].setCellEditor(defaultedit);

            JTextComponent [] comp = new JTextComponent[Column.length-1];

            AutoSuggestUtil autoSuggestUtil=new AutoSuggestUtil();

            // Each combo box is editable, and a document listener on its text editor receives the
            // column index j and the shared AutoSuggestUtil, so typing in a title, artist, album
            // or genre cell is handled per column.
            for(int j=0;j < Column.length-1;j++){
                cb[j] = new JComboBox();
                cb[j].setEditable(true);
                comp[j] =(JTextComponent) cb[j].getEditor().getEditorComponent();
                doc=comp[j].getDocument();

                doc.addDocumentListener(new EditableTableComboBoxDocumentListener(commonAccessHandler,DB,cb[j],j,autoSuggestUtil));

                SwingXComboBoxCellEditor bcedit = new SwingXComboBoxCellEditor(cb[j]);

                Column[j].setCellEditor(bcedit);
            }

            // Attached to the model set just above, so each refresh registers a listener on its
            // own new model; it shares the same AutoSuggestUtil as the combo box listeners.
            table.getModel().addTableModelListener(new TableModelChangeListenerSongView(autoSuggestUtil,DB,SQLData,(DefaultTableModel) table.getModel()));

        }catch(Exception e){
            e.printStackTrace();
        }

    }

}
