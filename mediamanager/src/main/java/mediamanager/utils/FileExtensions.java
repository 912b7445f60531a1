package mediamanager.utils;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Utility to identify the needed fileextensions
 * 
 *
 */
public class FileExtensions {

	/**
	 * @param f
	 * @return returns the extension as string
	 */
	public static String getFileExtension(File f) {
		// The check is case-insensitive, so "Song.MP3" gives "mp3". Every other ending gives
		// "dismissFile".
		String FileName = f.getName().toLowerCase();
		if (FileName.endsWith(".mp3")) {
			return "mp3";
		}
		if (FileName.endsWith(".mp4")) {
			return "mp4";
		}
		if (FileName.endsWith(".ogg")) {
			return "ogg";
		}
		if (FileName.endsWith(".wav")) {
			return "wav";
		}
		if (FileName.endsWith(".wmv")) {
			return "wmv";
		}
		if (FileName.endsWith(".flac")) {
			return "flac";
		}
		return "dismissFile";
	}

	/**
	 * @param f
	 * @return returns the extension as string
	 */
	public static String getFileExtension(String f) {
		// Same checks as the File overload, for a bare name. Keep both lists in step when adding a
		// format.
		String FileName = f.toLowerCase();
		if (FileName.endsWith(".mp3")) {
			return "mp3";
		}
		if (FileName.endsWith(".mp4")) {
			return "mp4";
		}
		if (FileName.endsWith(".ogg")) {
			return "ogg";
		}
		if (FileName.endsWith(".wav")) {
			return "wav";
		}
		if (FileName.endsWith(".wmv")) {
			return "wmv";
		}
		if (FileName.endsWith(".flac")) {
			return "flac";
		}
		return "dismissFile";
	}

	/**
	 * returns a filenamefilter, to filter the needed extensions out of a directory
	 * 
	 * @return the filenamefilter
	 */
	public static FilenameFilter getFileFilter() {
		return new FilenameFilter() {
			public boolean accept(File dir, String name) {
				// Accepts a name exactly when getFileExtension does not return "dismissFile".
				// Directories are judged by name alone.
				if (!getFileExtension(name).equals("dismissFile")) {
					return true;
				}
				return false;
			}

		};
	}

}
