package mediamanager.Listener.Buttons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;
import javax.swing.JTextField;

import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.utils.SQLDataContainer;

/*
*  Listener for the edit button. It only reports
* the click when data is selected.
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
        // A null from getData means nothing is selected, and the click is then ignored; otherwise
        // it only prints a line.
        if(this.SQLData.getData()!=null){
            System.out.println("Thread started");
        } 
    }
 
}
