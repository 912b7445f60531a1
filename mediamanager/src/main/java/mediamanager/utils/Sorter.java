/*
 * Sorts the rows of a two-dimensional array in place by comparing the string form of one column,
 * ascending when forward is true and descending otherwise. Rows move as whole arrays, so every
 * column stays aligned. quickSort trims leading and trailing spaces before comparing, while
 * InsertionSort compares the strings untrimmed.
 */
package mediamanager.utils;

/**
 * When given a two-dimenional object array it
 * allows it to sort either normally or reverse according to a column
 *
 */
public class Sorter {
	
	private Object[][] Data;
	private int SortBy;

	/**
	 * 
	 * @param Data
	 * @param SortBy column to sort by
	 */
	public Sorter(Object[][] Data, int SortBy) {
		this.Data = Data;
		this.SortBy = SortBy;
	}
	
	public void InsertionSort(boolean forward) {
		System.out.println("InsertionSort called");
		for (int i = 1; i < Data.length; i++) {
			Object[] tempinsert = Data[i];
			int j = i;
			try {
				if (forward) {
					while (j > 0
							&& String.valueOf(
									Data[j - 1][SortBy]).compareTo(
									String.valueOf(tempinsert[SortBy])) > 0) {
						Data[j] = Data[j - 1];
						j--;
					}
				} else {
					while (j > 0
							&& String.valueOf(Data[j - 1][SortBy]).compareTo(
									String.valueOf(tempinsert[SortBy])) < 0) {
						Data[j] = Data[j - 1];
						j--;
					}
				}
			} catch (java.lang.ClassCastException ce) {
				System.out.println("Data[j]=" + Data[j][SortBy] + " Data[j-1]="
						+ Data[j - 1][SortBy]);
			}
			// The held row lands where shifting stopped, just after the last row that does not
			// compare greater than it when sorting forward.
			Data[j] = tempinsert;
		}
	}

	/**
	 * An array of no or one row is left as it is.
	 */
	public void quickSort(boolean forward) {
		int low = 0;
		int high = Data.length - 1;
		if (low < high)
			quickSortSlave(low, high, forward);
	}

	private void quickSortSlave(int low, int high, boolean forward) {
		int i = low;
		int j = high;
		// The pivot is the middle row's value, taken once per call; with low 0 and high 9 it is
		// row 4.
		String pivot = String.valueOf(Data[low + (high - low) / 2][SortBy]);
		while (i <= j) {
			if (forward) {
				while ((Except.cutWhiteSpaces(String.valueOf(Data[i][SortBy])))
						.compareTo(Except.cutWhiteSpaces(pivot)) < 0)
					i++;
				while ((Except.cutWhiteSpaces(String.valueOf(Data[j][SortBy])))
						.compareTo(Except.cutWhiteSpaces(pivot)) > 0)
					j--;
			} else {
				while ((Except.cutWhiteSpaces(String.valueOf(Data[i][SortBy])))
						.compareTo(Except.cutWhiteSpaces(pivot)) > 0)
					i++;
				while ((Except.cutWhiteSpaces(String.valueOf(Data[j][SortBy])))
						.compareTo(Except.cutWhiteSpaces(pivot)) < 0)
					j--;
			}
			// After the swap, both indexes step past the swapped pair; once they cross, the two
			// sides are sorted by recursion.
			if (i <= j) {
				exchange(i, j);
				i++;
				j--;
			}
		}
		if (low < j)
			quickSortSlave(low, j, forward);
		if (i < high)
			quickSortSlave(i, high, forward);
	}

	private void exchange(int i, int j) {
		Object[] temp = Data[i];
		Data[i] = Data[j];
		Data[j] = temp;
	}
}
