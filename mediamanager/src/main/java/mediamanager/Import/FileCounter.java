/*
 * Counts the regular files reachable from a queue of File entries and sums their sizes in bytes,
 * recursing into directories. getFileInfo stores the queue and runs countFiles, which walks it and
 * hands each directory listing to countFilesSub; all three share the Filecount and TotalSize
 * fields.
 */
package mediamanager.Import;

import almenix.Queue.Queue;
import almenix.Queue.QueueItem;

import java.io.File;

import mediamanager.utils.FileExtensions;

public class FileCounter {
	private Queue Files;
	private int Filecount = 0;
	private long TotalSize = 0;

	public FileCounter() {

	}

	private void countFiles() {
		// The totals are reset here so that a second getFileInfo call does not add onto the
		// previous result.
		Filecount = 0;
		TotalSize = 0;
		for (QueueItem current = Files.getHead(); current != null; current = current.getNext()) {
			File currentfile = (File) current.getContent();
			// Files with the dismissFile extension are skipped, and they are not sized either.
			if (currentfile.isFile() && !(FileExtensions.getFileExtension(currentfile).equals("dismissFile"))) {
				Filecount++;
				TotalSize = TotalSize + currentfile.length();
			} else if (currentfile.isDirectory()) {
				countFilesSub(currentfile.listFiles());
			}
		}
	}

	private void countFilesSub(File[] files) {
		// listFiles() returns null for directories that cannot be read
		if (files == null) {
			return;
		}
		for (int i = 0; i < files.length; i++) {
			if (files[i].isFile() && !(FileExtensions.getFileExtension(files[i]).equals("dismissFile"))) {
				Filecount++;
				TotalSize = TotalSize + files[i].length();
			} else if (files[i].isDirectory()) {
				countFilesSub(files[i].listFiles());
			}
		}
	}

	/**
	 * Returns {Integer count, Long bytes}. For example, one 100-byte file plus a folder of two
	 * 50-byte files gives {3, 200}.
	 */
	public Object[] getFileInfo(Queue f) {
		Files = f;

		countFiles();

		Object[] ret = new Object[2];
		ret[0] = Filecount;
		ret[1] = TotalSize;
		return ret;
	}

}
