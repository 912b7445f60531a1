package mediamanager.utils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

/**
 * Util which is used to open the needed files to retrive the 
 * database information of the audiofiles
 * 
 * 
 */
public class FileReaderutil {

	/**
	 * Opens the given filepath in an URL like a online database
	 * 
	 * @param path - the path in the database ent.f.ex. freedb.org
	 * @return the bufferedreader, or null on failure
	 */
	public static BufferedReader readURL(String path) {
		try {
			URL source = new URL("http://" + path);
			URLConnection con = source.openConnection();
			// Connect and read each time out after 5000 ms. A timeout returns null like any other
			// failure.
			con.setReadTimeout(5000); // 5 sec
			con.setConnectTimeout(5000); // 5 sec
			// The response is decoded as ISO-8859-1. The caller must close the reader.
			BufferedReader in = new BufferedReader(new InputStreamReader(
					con.getInputStream(), "ISO-8859-1"));
			return in;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Opens the given filepath in an FileReader
	 * 
	 * @param path the filepath to open
	 * @return the bufferedreader, or null on failure
	 */
	public static BufferedReader readFile(String path) {
		try {
			// FileReader uses the platform default charset.
			BufferedReader in = new BufferedReader(new FileReader(path));
			return in;
		} catch (IOException e) {
			return null;
		}
	}
}
