/*
 * Turns integer IDs into bracketed, zero-padded labels followed by a space, and reads them back.
 * Song IDs are padded to six digits and album IDs to four, so 7 becomes "[000007] " or "[0007] ".
 */
package mediamanager.utils;

/**
 * formats given Integer-IDs as specified into Strings
 * 
 *
 */
public class IDFormater {
	public static String FormatSongID(int ID) {
		if (ID < 10) {
			return "[00000" + ID + "] ";
		}
		if (ID < 100) {
			return "[0000" + ID + "] ";
		}
		if (ID < 1000) {
			return "[000" + ID + "] ";
		}
		if (ID < 10000) {
			return "[00" + ID + "] ";
		}
		if (ID < 100000) {
			return "[0" + ID + "] ";
		}
		return "[" + ID + "] ";
	}

	public static String FormatAlbumID(int ID) {
		if (ID < 10) {
			return "[000" + ID + "] ";
		}
		if (ID < 100) {
			return "[00" + ID + "] ";
		}
		if (ID < 1000) {
			return "[0" + ID + "] ";
		}
		return "[" + ID + "] ";
	}

	public static int parseAlbumID(String Album) {
		if (Album.contains("[") && Album.contains("]")) {
			// Takes the four characters after the first character, so "[0042] Name" yields 42; the
			// bracket must come first.
			String StringID = Album.substring(1, 5);
			return Integer.parseInt(StringID);
		}
		return -1;
	}

	public static int parseSongID(String Song) {
		if (Song.contains("[") && Song.contains("]")) {
			// Takes the six characters after the first character, so "[000123] Song" yields 123.
			String StringID = Song.substring(1, 7);
			return Integer.parseInt(StringID);
		}
		return -1;
	}
}
