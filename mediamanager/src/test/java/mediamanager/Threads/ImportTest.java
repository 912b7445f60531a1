/*
 * Tests importing WAV files into a freshly built player folder by running DropThread the way the
 * drop listener does. Before each test, player() builds the folder, points the shared database
 * manager at it and creates the listener. drop() then queues files, starts a DropThread and waits
 * for it, and songs() reads the resulting rows back. The levels and active arrays are filled only
 * by structure(), so it must run before a mode 2 drop or a FileStructureDefinition is built.
 */
package mediamanager.Threads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import almenix.Queue.Queue;
import mediamanager.TestPlayer;
import mediamanager.Import.FileCounter;
import mediamanager.Import.FileStructureMode.FileStructureDefinition;
import mediamanager.Listener.Drops.MediaDragDropListener;
import mediamanager.SQlite.SQLiteDatabaseManager;

/** Jobs 6 and 7: imports by tags and by folder structure; a drop runs a DropThread as MediaDragDropListener starts it, into a stand-in player folder. */
public class ImportTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private File root;
	private SQLiteDatabaseManager DB = new SQLiteDatabaseManager();
	private JTextArea Output = new JTextArea();
	private MediaDragDropListener listener;
	/**
	 * Both arrays stay all-null until structure() fills them.
	 */
	private JComboBox[] levels = new JComboBox[4];
	private JCheckBox[] active = new JCheckBox[4];

	@Before
	public void player() throws Exception {
		root = TestPlayer.makePlayer(tmp.newFolder("player"), "Test player");
		// The database path must be set before the listener and songs() use the manager.
		DB.setDBPath(root.getPath());
		listener = new MediaDragDropListener(true, Output, new FileCounter(), new JProgressBar(), new JLabel(), DB, 1);
	}

	/** job 6: import by tags, a file and a folder; the same file again is denied */
	@Test
	public void importByTags() throws Exception {
		File a = TestPlayer.writeWav(tmp.newFile("a.wav"), "Title A", "Artist", "Best Of", "Rock", "1999", 8000);
		File folder = tmp.newFolder("folder");
		TestPlayer.writeWav(new File(folder, "b.wav"), "Title B", "Artist", "Best Of", "Rock", "1999", 8000);
		drop(1, a, folder);
		assertEquals(Arrays.asList("Title A|Artist|Best Of|Rock|1999", "Title B|Artist|Best Of|Rock|1999"), songs());
		// The copied file's folder is the album name with a four-digit number in brackets, and the
		// file name is the title with a six-digit number.
		assertTrue(new File(root, ".DB/[0001] Best Of/[000001] Title A.wav").isFile());
		assertTrue(new File(root, ".DB/[0001] Best Of/[000002] Title B.wav").isFile());

		// The same file is dropped a second time: the song count stays at 2 and the output reports
		// the denial.
		drop(1, a);
		assertEquals(2, songs().size());
		assertTrue(Output.getText(), Output.getText().contains("copy denied"));
	}

	/** job 7: import by folder structure, level 1 album, level 2 artist: names come from the folders */
	@Test
	public void importByFolderStructure() throws Exception {
		File artist = tmp.newFolder("Band");
		TestPlayer.writeWav(new File(artist, "Album X/Song.wav"), "Tag title", "Tag artist", "Tag album", "Rock", "1999", 8000);
		// Index 3 makes level 1 album and index 2 makes level 2 artist; levels 3 and 4 stay
		// unticked.
		structure(3, 2);
		drop(2, artist);
		// Title, artist and album come from the file and folder names, not the tags, while genre
		// and year come out as unknown instead of the tagged Rock and 1999.
		assertEquals(Arrays.asList("Song|Band|Album X|unknown|unknown"), songs());
		assertTrue(new File(root, ".DB/[0001] Album X/[000001] Song.wav").isFile());
	}

	/** job 7: two ticked levels with the same meaning are refused */
	@Test
	public void sameMeaningTwiceRefused() {
		// Each case repeats a meaning among its ticked levels: artist twice, album twice, and
		// genre twice.
		for (int[] meanings : new int[][] { { 2, 2 }, { 3, 0, 3 }, { 0, 1, 2, 1 } }) {
			structure(meanings);
			assertFalse(Arrays.toString(meanings), new FileStructureDefinition(levels[0], levels[1], levels[2],
					levels[3], active[0], active[1], active[2], active[3]).verify());
		}
	}

	/** the structure window's levels: meanings are combo box indexes (0 year, 1 genre, 2 artist, 3 album) of the ticked levels */
	private void structure(int... meanings) {
		for (int i = 0; i < 4; i++) {
			levels[i] = new JComboBox(new String[] { "year", "genre", "artist", "album" });
			// Levels past the given meanings get index 0 but an unticked box, so they should not
			// count.
			levels[i].setSelectedIndex(i < meanings.length ? meanings[i] : 0);
			active[i] = new JCheckBox("", i < meanings.length);
		}
	}

	/** starts a DropThread as MediaDragDropListener.drop does and waits for it */
	private void drop(int mode, File... files) throws InterruptedException {
		Queue paths = new Queue();
		for (File f : files) {
			paths.add(f);
		}
		String droppath = root.getPath() + "/.DB";
		// Mode 1 uses the constructor without structure levels; any other mode passes all four
		// combo boxes and checkboxes.
		Thread dThread = mode == 1
				? new DropThread("Drop" + System.currentTimeMillis(), paths, DB, droppath, Output, new FileCounter(),
						new JProgressBar(), listener, new JLabel(), mode)
				: new DropThread("Drop" + System.currentTimeMillis(), paths, DB, droppath, Output, new FileCounter(),
						new JProgressBar(), listener, new JLabel(), mode, levels[0], levels[1], levels[2], levels[3], active[0], active[1], active[2], active[3]);
		dThread.start();
		// The join gives up after 60 seconds, so on a slower import the assertions would see a
		// partial result.
		dThread.join(60000);
	}

	private List<String> songs() throws Exception {
		List<String> rows = new ArrayList<String>();
		// Inner joins leave out any song without matching artist, album and genre rows, and
		// ordering by rowID keeps insertion order.
		ResultSet rs = DB.doQuery("SELECT song.Name, artist.Name, album.Name, genre.Name, song.Year FROM song"
				+ " JOIN artist ON song.ArtistID = artist.rowID JOIN album ON song.AlbumID = album.rowID"
				+ " JOIN genre ON song.GenreID = genre.rowID ORDER BY song.rowID");
		while (rs.next()) {
			rows.add(rs.getString(1) + "|" + rs.getString(2) + "|" + rs.getString(3) + "|" + rs.getString(4) + "|"
					+ rs.getString(5));
		}
		return rows;
	}
}
