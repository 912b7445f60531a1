/*
 * Records the row, column and text value of the table cell under each mouse press, for callers to
 * read through the getters. The setters let other code overwrite the remembered cell.
 */
package mediamanager.Listener.Mouse;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

/**
 * Remembers the table cell last clicked and its value
 */
public class TableCellEnterMouseListener extends MouseAdapter {
	private JTable table;
	/**
	 * -1, -1 and "" until the first press on a cell.
	 */
	private int currentRow = -1;
	private int currentColumn = -1;
	private String currentValue = "";

	public TableCellEnterMouseListener(JTable table) {
		this.table = table;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		// View indexes, since they come from the table, not its model.
		int row = table.rowAtPoint(e.getPoint());
		int column = table.columnAtPoint(e.getPoint());
		// rowAtPoint and columnAtPoint give -1 outside the rows or columns, so a press there keeps
		// the previous cell.
		if (row != -1 && column != -1) {
			setNewEditCell(column, row);
			// String.valueOf turns a null cell into "null".
			setNewValue(String.valueOf(table.getValueAt(row, column)));
		}
	}

	public int getCurrentRow() {
		return currentRow;
	}

	public int getCurrentColumn() {
		return currentColumn;
	}

	public String getCurrentValue() {
		return currentValue;
	}

	public void setNewEditCell(int column, int row) {
		currentColumn = column;
		currentRow = row;
	}

	public void setNewValue(String value) {
		currentValue = value;
	}
}
