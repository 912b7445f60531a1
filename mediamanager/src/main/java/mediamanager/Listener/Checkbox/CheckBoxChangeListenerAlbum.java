/*
 * Reacts to a checkbox toggle by starting a separate thread that reloads the album table, so the
 * listener returns at once and keeps no state beyond the references it hands on.
 */
package mediamanager.Listener.Checkbox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;

import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.Threads.Table.JTableUpdateThreadAlbums;
import mediamanager.utils.CommonAccessHandler;
import mediamanager.utils.SQLDataContainer;

public class CheckBoxChangeListenerAlbum implements ActionListener {

    JComboBox combo;
    JTable table;
    SQLiteDatabaseManager DB;
    SQLDataContainer data;


    public CheckBoxChangeListenerAlbum( SQLiteDatabaseManager DB, JComboBox combo, JTable table, SQLDataContainer data ) {

        this.combo = combo;
        this.table = table;

        this.DB = DB;
        this.data = data;

    }

    @Override
    public void actionPerformed( ActionEvent e ) {

        // The cast assumes the listener is registered only on checkboxes; any other event source
        // throws ClassCastException.
        JCheckBox source = ( JCheckBox ) e.getSource();

        JTableUpdateThreadAlbums update;

        update = new JTableUpdateThreadAlbums( new CommonAccessHandler(), DB, table, combo, source, data );
        update.start();

    }

}
