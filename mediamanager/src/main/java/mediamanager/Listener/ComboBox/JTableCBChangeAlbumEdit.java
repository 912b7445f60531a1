package mediamanager.Listener.ComboBox;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;

import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.Threads.Table.JTableUpdateThreadAlbums;
import mediamanager.utils.CommonAccessHandler;
import mediamanager.utils.SQLDataContainer;

public class JTableCBChangeAlbumEdit implements ItemListener {


    SQLiteDatabaseManager DB;
    SQLDataContainer data;

    JTable table;
    JComboBox artist;
    JCheckBox filter;


    public JTableCBChangeAlbumEdit( SQLiteDatabaseManager DB, JComboBox artist, JCheckBox filter, JTable table, SQLDataContainer data ) {

        this.DB = DB;

        this.artist = artist;
        this.filter = filter;
        this.table = table;

        this.data = data;

    }

    @Override
    public void itemStateChanged( ItemEvent e ) {


        // The deselect event for the old item is ignored, so one change causes one reload. With
        // the filter unchecked, the table stays as it is.
        if ( e.getStateChange() == ItemEvent.SELECTED && filter.isSelected() ) {

            JTableUpdateThreadAlbums tableupdate = new JTableUpdateThreadAlbums( new CommonAccessHandler(), DB, table, artist, filter, data );
            tableupdate.start();
        }

    }

}
