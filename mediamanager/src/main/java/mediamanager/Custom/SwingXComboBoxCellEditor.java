package mediamanager.Custom;

import javax.swing.JComboBox;

import org.jdesktop.swingx.autocomplete.ComboBoxCellEditor;

/**
 * Cell editor for the editable JComboBoxes in the table cells
 * getComponent() returns the JComboBox
 */
public class SwingXComboBoxCellEditor extends ComboBoxCellEditor {

	public SwingXComboBoxCellEditor(JComboBox comboBox) {
		super(comboBox);
	}
}
