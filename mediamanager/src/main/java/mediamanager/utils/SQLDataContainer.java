/*
 * Holds rows retrieved elsewhere, which can be read by row and column from either end and sorted
 * in place by a column. BuildData keeps the given array itself, so sorting also reorders the
 * caller's rows.
 */
package mediamanager.utils;

/**
 * This class is used to store information retrieved from the database
 * Each JTable Filter GUI apart from genre and album stores its content here
 * 
 *
 */
public class SQLDataContainer {
	private Object[][] Data;
	@SuppressWarnings("unused")
	private Object[][] OriginalData;
	private Sorter Sort;

	public Object[][] getData() {
		return Data;
	}

	public void BuildData(Object[][] ids) {
		Data = ids;
	}

	public Object getValue(int first, int second, boolean forward) {
		if (forward)
			try {
				return Data[first][second];
			} catch (java.lang.NullPointerException e) {
				return null;
			}
		else
			try {
				// With forward false, row indexes count from the end: with 5 rows, first 1 reads
				// Data[3].
				return Data[Data.length - 1 - first][second];
			} catch (java.lang.NullPointerException e) {
				return null;
			}
	}

	public int getRowCount() {
		return Data.length;
	}
	public void setDirection(int Column, boolean forward) {
		reorder(Column, forward);
	}

	private void reorder(int Column, boolean forward) {
		// The sort column is shifted by one, so Column 0 sorts on index 1 of each row.
		Sort = new Sorter(Data, Column+1);
		long starttime = System.currentTimeMillis();
		System.out.println("Sorter started quickSort");
		Sort.quickSort(forward);
		long finishtime = System.currentTimeMillis();
		long duration = finishtime - starttime;
		System.out.println("Sorter finished in: " + duration + "ms");
	}

	public void setValue(int row, int col, Object Value) {
		Data[row][col] = Value;
	}
}
