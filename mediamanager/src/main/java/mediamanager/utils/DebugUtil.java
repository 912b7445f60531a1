package mediamanager.utils;

/**
 * This class is just used for testing and has no use when the functionality of JMediaManager is implemented 
 * 
 * 
 */
public class DebugUtil {
	public static void printSongData(SQLDataContainer data) {
		Object[][] dataobject = data.getData();
		// Each row needs an id at index 0 and a name at index 1. Empty data prints nothing.
		for (int i = 0; i < dataobject.length; i++) {
			System.out.println("SongID: " + dataobject[i][0] + " SongName: "
					+ dataobject[i][1]);
		}
	}

	public static void printGenreData(SQLDataContainer data) {
		Object[][] dataobject = data.getData();
		for (int i = 0; i < dataobject.length; i++) {
			System.out.println("GenreID: " + dataobject[i][0] + " GenreName: "
					+ dataobject[i][1]);
		}
	}
}
