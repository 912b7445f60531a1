package mediamanager.GUI;

import static mediamanager.GUI.MainFrameTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import mediamanager.TestPlayer;
import mediamanager.Language.langfields;
import mediamanager.PlayerSearch.MediaPlayer;
import mediamanager.Threads.DropThread;

/**
 * Jobs 6 (replacement), 11 and 14 (files moved), 12, 13, 15 to 18 and 21 through the main window: a stand-in player is chosen in
 * the player list, three songs are dropped on it and the extended window's tables are filled.
 */
public class LibraryEditTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private MainFrame frame;
	private File root;
	private File music;

	@Before
	public void library() throws Exception {
		root = TestPlayer.makePlayer(tmp.newFolder("player"), "Test player");
		music = tmp.newFolder("music");
		frame = MainFrameTest.openFrame();
		onEdt(() -> {
			frame.players.add(new MediaPlayer(root.getPath(), "Test player"));
			frame.playerListModel.addElement("Test player");
			frame.playerList.setSelectedIndex(0);
		});
		drop(wav("1.wav", "Song One", "Artist A", "Album X", "Rock", 8000),
				wav("2.wav", " Spaced ", "Band C", "Album Y", "Pop", 8000),
				wav("3.wav", "Song Three", "alt-J", "Album Z", "lofi", 8000));
		onEdt(() -> frame.updateButton.doClick());
	}

	@After
	public void close() throws Exception {
		onEdt(() -> frame.dispose());
		frame.DB.Closeall();
	}

	/** job 6: the same song at a higher sample rate replaces the file on the player */
	@Test
	public void replacementByHigherBitrate() throws Exception {
		File better = wav("better.wav", "Song One", "Artist A", "Album X", "Rock", 16000);
		drop(better);
		assertTrue(frame.exportLog.getText(), frame.exportLog.getText().contains("better.wav replaced file"));
		assertEquals(better.length(), new File(root, ".DB/[0001] Album X/[000001] Song One.wav").length());
		assertEquals(3, songs().size());
	}

	/** job 12: a row's details are shown; "Update Song" writes them to that song, also when the table is sorted */
	@Test
	public void detailsAndUpdateSong() throws Exception {
		onEdt(() -> {
			frame.songTable.getRowSorter().toggleSortOrder(0);
			frame.songTable.getRowSorter().toggleSortOrder(0);
			select(frame.songTable, "Song Three");
		});
		JTextField[] fields = { frame.titleField, frame.artistField, frame.albumField, frame.genreField, frame.yearField };
		waitFor(() -> texts(fields).equals("Song Three|alt-J|Album Z|lofi|1999"));

		String[] typed = { "Song 3", "Artist A", "Album X", "Rock", "2002" };
		onEdt(() -> {
			for (int i = 0; i < fields.length; i++) {
				fields[i].setText(typed[i]);
			}
			frame.updateSongButton.doClick();
		});
		waitFor(() -> Arrays.asList(typed).equals(Arrays.asList(frame.songData.getData()[2]).subList(1, 6)));
		assertEquals(Arrays.asList("Song One|Artist A|Album X|Rock|1999", " Spaced |Band C|Album Y|Pop|1999",
				"Song 3|Artist A|Album X|Rock|2002"), songs());
		assertEquals(Arrays.asList("Album X", "Album Y", "Album Z"), names("album"));
		assertEquals(Arrays.asList("[0001] Album X/[000001] Song One.wav", "[0001] Album X/[000003] Song 3.wav",
				"[0002] Album Y/[000002] Spaced.wav"), files());
	}

	/** jobs 11, 14 and 18: a title and an album name edited in the tables move the files, so a clean keeps the songs */
	@Test
	public void tableEditsMoveFiles() throws Exception {
		TableViewTest.edit(frame.songTable, 0, 0, "Song 1");
		TableViewTest.edit(frame.albumTable, 1, 0, "Album Q");
		assertEquals(Arrays.asList("[0001] Album X/[000001] Song 1.wav", "[0002] Album Q/[000002] Spaced.wav",
				"[0003] Album Z/[000003] Song Three.wav"), files());
		clean(new JCheckBox[] { frame.delSongs }, true);
		assertEquals(Arrays.asList("Song 1|Artist A|Album X|Rock|1999", " Spaced |Band C|Album Q|Pop|1999",
				"Song Three|alt-J|Album Z|lofi|1999"), songs());
	}

	/**
	 * job 13: a merge after a header sort takes the selected row; "Rock" is last in the sorted view
	 * (lofi, Pop, Rock), first in the model and second in an order by String.compareTo
	 */
	@Test
	public void mergeAfterHeaderSortHitsSelectedRows() throws Exception {
		onEdt(() -> {
			frame.genreTable.getRowSorter().toggleSortOrder(0);
			select(frame.genreTable, "Rock");
			frame.genreMergeField.setText("Blues");
			frame.genreMergeButton.doClick();
		});
		assertEquals(Arrays.asList("Pop", "lofi", "Blues"), names("genre"));
		assertTrue(songs().get(0), songs().get(0).endsWith("|Blues|1999"));
	}

	/** job 15: albums merged into one of them (files moved, none doubled), then an album renamed */
	@Test
	public void albumMergeAndRename() throws Exception {
		JTextComponent artist = (JTextComponent) frame.albumMergeArtistBox.getEditor().getEditorComponent();
		onEdt(() -> {
			select(frame.albumTable, "Album X", "Album Y");
			frame.albumMergeField.setText("Album X");
			artist.setText("Artist A");
			frame.albumMergeButton.doClick();
		});
		assertEquals(Arrays.asList("[0001] Album X/[000001] Song One.wav", "[0001] Album X/[000002] Spaced.wav",
				"[0003] Album Z/[000003] Song Three.wav"), files());
		assertEquals(Arrays.asList("Album X", "Album Z"), names("album"));

		onEdt(() -> {
			select(frame.albumTable, "Album Z");
			frame.albumRenameField.setText("Album W");
			artist.setText("alt-J");
			frame.albumRenameButton.doClick();
		});
		assertEquals(Arrays.asList("[0001] Album X/[000001] Song One.wav", "[0001] Album X/[000002] Spaced.wav",
				"[0004] Album W/[000003] Song Three.wav"), files());
		assertEquals(Arrays.asList("Song One|Artist A|Album X|Rock|1999", " Spaced |Artist A|Album X|Pop|1999",
				"Song Three|alt-J|Album W|lofi|1999"), songs());
	}

	/**
	 * job 16: the selected artist merged into another, in a table sorted descending (Band C, Artist A,
	 * alt-J): "Artist A" is first in the model and last in an order by String.compareTo
	 */
	@Test
	public void artistMerge() throws Exception {
		onEdt(() -> {
			frame.artistTable.getRowSorter().toggleSortOrder(0);
			frame.artistTable.getRowSorter().toggleSortOrder(0);
			select(frame.artistTable, "Artist A");
			frame.artistMergeField.setText("alt-J");
			frame.artistMergeButton.doClick();
		});
		assertEquals(Arrays.asList("Band C", "alt-J"), names("artist"));
		assertTrue(songs().get(0), songs().get(0).startsWith("Song One|alt-J|"));
	}

	/** job 17: genres merged, then a genre renamed */
	@Test
	public void genreMergeAndRename() throws Exception {
		onEdt(() -> {
			select(frame.genreTable, "Rock", "Pop");
			frame.genreMergeField.setText("Rock");
			frame.genreMergeButton.doClick();
			select(frame.genreTable, "lofi");
			frame.genreRenameField.setText("Lo-Fi");
			frame.genreRenameButton.doClick();
		});
		assertEquals(Arrays.asList("Rock", "Lo-Fi"), names("genre"));
		assertEquals(Arrays.asList("Song One|Artist A|Album X|Rock|1999", " Spaced |Band C|Album Y|Rock|1999",
				"Song Three|alt-J|Album Z|Lo-Fi|1999"), songs());
	}

	/** job 18: each box on a library with a file removed by hand and a stray file; nothing ticked says so */
	@Test
	public void cleanDatabase() throws Exception {
		Path db = new File(root, ".DB").toPath();
		Files.delete(db.resolve("[0003] Album Z/[000003] Song Three.wav"));
		Files.write(db.resolve("[0001] Album X/[000099] Stray.wav"), new byte[1]);
		JCheckBox[] boxes = { frame.delFiles, frame.delSongs, frame.delAlbums, frame.delArtists, frame.delGenres };
		clean(boxes, true);
		assertEquals(Arrays.asList("[0001] Album X/[000001] Song One.wav", "[0002] Album Y/[000002] Spaced.wav"), files());
		assertFalse(Files.exists(db.resolve("[0003] Album Z")));
		assertEquals(Arrays.asList("Song One|Artist A|Album X|Rock|1999", " Spaced |Band C|Album Y|Pop|1999"), songs());
		assertEquals(Arrays.asList("Album X", "Album Y"), names("album"));
		assertEquals(Arrays.asList("Artist A", "Band C"), names("artist"));
		assertEquals(Arrays.asList("Rock", "Pop"), names("genre"));

		clean(boxes, false);
		assertTrue(frame.cleanLog.getText(),
				frame.cleanLog.getText().contains(frame.lang.getWord(langfields.DBCleaning_LogInfo_NothingSelected)));
	}

	/** job 21: the old values go to the title, album, artist and genre fields */
	@Test
	public void editPopUpSetVals() throws Exception {
		EditPopUpElement popUp = new EditPopUpElement();
		popUp.setVals(new String[] { "Title", "Album", "Artist", "Genre" });
		List<String> shown = new ArrayList<String>();
		for (String name : new String[] { "Title", "Album", "Artist", "Genre" }) {
			java.lang.reflect.Field field = EditPopUpElement.class.getDeclaredField("jTextFieldoldvalue" + name);
			field.setAccessible(true);
			shown.add(((JTextField) field.get(popUp)).getText());
		}
		assertEquals(Arrays.asList("Title", "Album", "Artist", "Genre"), shown);
	}

	private File wav(String name, String title, String artist, String album, String genre, float rate) throws Exception {
		return TestPlayer.writeWav(new File(music, name), title, artist, album, genre, "1999", rate);
	}

	/** drops the files on the main window's drop area and waits for the import */
	private void drop(File... files) throws Exception {
		onEdt(() -> MainFrameTest.drop(frame.dropLabel, files));
		waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof DropThread));
	}

	/** ticks all boxes or none, clicks the clean button and waits for the end of the log */
	private void clean(JCheckBox[] boxes, boolean ticked) throws Exception {
		onEdt(() -> {
			frame.cleanLog.setText("");
			for (JCheckBox box : boxes) {
				box.setSelected(ticked);
			}
			frame.cleanButton.doClick();
		});
		// the cleaner writes the log from its own thread, so a read in between can give null
		waitFor(() -> String.valueOf(frame.cleanLog.getText()).endsWith(frame.lang.getWord(langfields.DBCleaning_LogInfo_End)));
	}

	/** selects the view rows whose first column holds one of the names */
	private static void select(JTable table, String... names) {
		table.clearSelection();
		for (int row = 0; row < table.getRowCount(); row++) {
			if (Arrays.asList(names).contains(table.getValueAt(row, 0))) {
				table.addRowSelectionInterval(row, row);
			}
		}
	}

	private static String texts(JTextField[] fields) {
		return Stream.of(fields).map(JTextField::getText).collect(Collectors.joining("|"));
	}

	private List<String> songs() throws Exception {
		return rows("SELECT song.Name || '|' || artist.Name || '|' || album.Name || '|' || genre.Name || '|' || song.Year"
				+ " FROM song JOIN artist ON song.ArtistID = artist.rowID JOIN album ON song.AlbumID = album.rowID"
				+ " JOIN genre ON song.GenreID = genre.rowID ORDER BY song.rowID");
	}

	private List<String> names(String table) throws Exception {
		return rows("SELECT Name FROM " + table + " ORDER BY rowID");
	}

	private List<String> rows(String sql) throws Exception {
		List<String> rows = new ArrayList<String>();
		ResultSet rs = frame.DB.doQuery(sql);
		while (rs.next()) {
			rows.add(rs.getString(1));
		}
		return rows;
	}

	/** the music files on the player, relative to its .DB folder */
	private List<String> files() throws Exception {
		Path db = new File(root, ".DB").toPath();
		try (Stream<Path> walk = Files.walk(db)) {
			return walk.filter(p -> Files.isRegularFile(p) && !p.endsWith(".songs.db"))
					.map(p -> db.relativize(p).toString()).sorted().collect(Collectors.toList());
		}
	}

	private static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}
}
