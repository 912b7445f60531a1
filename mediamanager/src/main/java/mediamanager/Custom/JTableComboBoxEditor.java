/*
 * Table cell editor that offers a fixed list of strings in a drop-down combo box.
 */
package mediamanager.Custom;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

public class JTableComboBoxEditor extends DefaultCellEditor {
    public JTableComboBoxEditor(String[] items) {
        super(new JComboBox(items));
    }
}
