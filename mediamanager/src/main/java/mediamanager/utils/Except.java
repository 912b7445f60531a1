package mediamanager.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Utils for Exception handling
 *
 */
public class Except {

	public static String stack2string(Exception e) {
		try {
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			// The trace is wrapped in dashed lines with CRLF line ends.
			return "------\r\n" + sw.toString() + "------\r\n";
		} catch (Exception e2) {
			return "bad stack2string";
		}
	}

	/**
	 * This method is used when executing SQL to replace Exceptional Characters in strings
	 * 
	 * @param in
	 * @param full - replaces also '
	 * @return
	 */
	public static String replaceExceptional(String in, boolean full) {
		String ret = in;
		if (full)
			ret = ret.replace("'", "''");
		// Each listed character maps to its fullwidth form. A null input throws here.
		ret = ret.replace("/", "／");
		ret = ret.replace("\\", "＼");
		ret = ret.replace("?", "？");
		ret = ret.replace("*", "＊");
		ret = ret.replace("\"", "＂");
		ret = ret.replace("<", "＜");
		ret = ret.replace(">", "＞");
		ret = ret.replace("|", "｜");
		ret = ret.replace(":", "：");
		ret = ret.replace(".", "．");
		return ret;
	}

	/**
	 * This methode is used to revert the changes introduced by replaceExeptional
	 * 
	 * @param in
	 * @return
	 */
	public static String replaceExceptionalReverse(String in) {
		String ret = in;
		try {
			// Null input is caught below and gives "".
			ret = ret.replace("／", "/");
			ret = ret.replace("＼", "\\");
			ret = ret.replace("？", "?");
			ret = ret.replace("＊", "*");
			ret = ret.replace("＂", "\"");
			ret = ret.replace("＜", "<");
			ret = ret.replace("＞", ">");
			ret = ret.replace("｜", "|");
			ret = ret.replace("：", ":");
			ret = ret.replace("．", ".");
			return ret;
		} catch (java.lang.NullPointerException ne) {
			return "";
		}
	}

	/**
	 * Removes all the spaces at the beginning and the end of the string
	 * 
	 * @param in
	 * @return
	 */
	public static String cutWhiteSpaces(String in) {
		String ret = in;
		// Only the space character is removed; tabs and other whitespace stay.
		while (ret.startsWith(" ")) {
			ret = ret.substring(1);
		}
		while (ret.endsWith(" ")) {
			ret = ret.substring(0, ret.length() - 1);
		}

		return ret;
	}
}
