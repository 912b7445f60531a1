package mediamanager.Listener.Buttons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;
import javax.swing.JTextField;

import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.Threads.ValueUpdateThreadSongView;
import mediamanager.utils.SQLDataContainer;

/*
*  Listener for the edit button. It starts the update
* of the selected song when the table holds data.
*/
public class EditButtonListener implements ActionListener{
    JTextField[] Data;
    SQLiteDatabaseManager DB;
    SQLDataContainer SQLData;
    JTable table;
    
    public EditButtonListener(SQLiteDatabaseManager db, JTextField[] d, SQLDataContainer sqld,JTable tbl){
        this.Data = d;
        this.DB = db;
        this.SQLData = sqld;
        this.table = tbl;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // A null from getData means the table was never filled, and the click is then ignored.
        if(this.SQLData.getData()!=null){
            new ValueUpdateThreadSongView(DB, Data, SQLData, table).start();
        } 
    }
 
}
