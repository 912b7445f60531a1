package mediamanager.GUI;

import static mediamanager.GUI.MainFrameTest.waitFor;
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.Timeout;

import mediamanager.TestPlayer;
import mediamanager.PlayerSearch.MediaPlayer;
import mediamanager.Threads.DropThread;
import mediamanager.Threads.FillSuggestionsThread;
import mediamanager.Threads.GetSuggestionsThread;
import mediamanager.Threads.ProgressThread;
import mediamanager.Threads.ComboBox.EditSongsComboBoxUpdateThread;
import mediamanager.Threads.Table.JTableUpdateThreadAlbums;
import mediamanager.Threads.Table.JTableUpdateThreadSongs;

/**
 * Jobs 7 (refused import), 9, 10, 11 and 14 through the main window: a stand-in player chosen in the
 * player list, three songs dropped on it (one by "AC/DC"), the extended window shown and updated.
 */
public class TableViewTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/** a frozen event thread fails the tests instead of hanging the run */
	@Rule
	public Timeout timeout = Timeout.seconds(120);
	private MainFrame frame;

	@Before
	public void library() throws Exception {
		File root = TestPlayer.makePlayer(tmp.newFolder("player"), "Test player");
		File music = tmp.newFolder("music");
		frame = MainFrameTest.openFrame();
		onEdt(() -> {
			frame.players.add(new MediaPlayer(root.getPath(), "Test player"));
			frame.playerListModel.addElement("Test player");
			frame.playerList.setSelectedIndex(0);
			frame.extendToggle.doClick();
		});
		MainFrameTest.drop(frame.dropLabel, wav(music, "Song One", "Artist A", "Album X", "Rock"),
				wav(music, "Song Two", "Artist A", "Album Y", "Pop"), wav(music, "Hells Bells", "AC/DC", "Back in Black", "Rock"));
		waitFor(() -> noneAlive(DropThread.class));
		onEdt(() -> frame.updateButton.doClick());
	}

	@After
	public void close() {
		SwingUtilities.invokeLater(frame::dispose);
		frame.DB.Closeall();
	}

	/** job 9: the update button fills the four tables and the filter boxes */
	@Test
	public void updateFillsTablesAndFilterBoxes() throws Exception {
		assertEquals("[Hells Bells, Song One, Song Two]", sorted(column(frame.songTable)));
		assertEquals("[Album X, Album Y, Back in Black]", sorted(column(frame.albumTable)));
		assertEquals("[AC/DC, Artist A]", sorted(column(frame.artistTable)));
		assertEquals("[Pop, Rock]", sorted(column(frame.genreTable)));
		assertEquals("[AC/DC, Artist A]", sorted(items(frame.songArtistBox)));
		assertEquals("[AC/DC, Artist A]", sorted(items(frame.albumArtistBox)));
		assertEquals("[Album X, Album Y, Back in Black]", sorted(items(frame.songAlbumBox)));
		assertEquals("[Pop, Rock]", sorted(items(frame.songGenreBox)));
	}

	/** job 9: a song moved off its album leaves no empty row in the album table */
	@Test
	public void albumTableHasNoEmptyRow() throws Exception {
		edit(frame.songTable, column(frame.songTable).indexOf("Song Two"), 2, "Album X");
		onEdt(() -> frame.updateButton.doClick());
		assertEquals("[Album X, Back in Black]", sorted(column(frame.albumTable)));
	}

	/** job 10: all three song filters ticked, an artist with "/" chosen, then another artist */
	@Test
	public void songFilters() throws Exception {
		for (Runnable step : new Runnable[] { frame.songArtistCheck::doClick, frame.songAlbumCheck::doClick,
				frame.songGenreCheck::doClick, () -> frame.songArtistBox.setSelectedItem("AC/DC") }) {
			onEdt(step);
			waitFor(() -> noneAlive(EditSongsComboBoxUpdateThread.class, JTableUpdateThreadSongs.class));
		}
		assertEquals("[Back in Black]", sorted(items(frame.songAlbumBox)));
		assertEquals("[Rock]", sorted(items(frame.songGenreBox)));
		assertEquals("[Hells Bells]", sorted(column(frame.songTable)));

		onEdt(() -> frame.songArtistBox.setSelectedItem("Artist A"));
		waitFor(() -> noneAlive(EditSongsComboBoxUpdateThread.class, JTableUpdateThreadSongs.class));
		assertEquals("[Album X, Album Y]", sorted(items(frame.songAlbumBox)));
		assertEquals("[Song One]", sorted(column(frame.songTable)));
	}

	/**
	 * job 11: a title cut at once; the album set to another of the artist's; an artist typed with
	 * suggestions (a Delete at the start, "/" at the end) ends as typed, then as the suggestion
	 * clicked; an empty year is refused
	 */
	@Test
	public void songCellEditsWithSuggestions() throws Exception {
		JTable table = frame.songTable;
		int row = column(table).indexOf("Song Two");
		JTextComponent title = startEdit(table, row, 0);
		onEdt(() -> title.select(4, 8));
		type(title, KeyEvent.VK_DELETE);
		onEdt(() -> table.getCellEditor().stopCellEditing());
		edit(table, row, 2, "Album X");

		JTextComponent artist = startEdit(table, row, 1);
		onEdt(artist::selectAll);
		type(artist, 'x', 'A', 'C', KeyEvent.VK_HOME, KeyEvent.VK_DELETE, KeyEvent.VK_END, '/');
		JComboBox box = (JComboBox) table.getEditorComponent();
		assertEquals("AC/", artist.getText());
		assertEquals("[AC/DC]", sorted(items(box)));
		JList suggestions = ((ComboPopup) box.getUI().getAccessibleChild(box, 0)).getList();
		Rectangle first = suggestions.getCellBounds(0, 0);
		onEdt(() -> {
			for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED }) {
				suggestions.dispatchEvent(new MouseEvent(suggestions, id, System.currentTimeMillis(),
						InputEvent.BUTTON1_DOWN_MASK, first.x + 1, first.y + 1, 1, false, MouseEvent.BUTTON1));
			}
		});
		assertEquals("AC/DC", table.getValueAt(row, 1));

		edit(table, row, 4, "");
		assertEquals("1999", table.getValueAt(row, 4));
		assertEquals(Arrays.asList("Song One|Artist A|1 Album X|1999", "Song|AC／DC|1 Album X|1999",
				"Hells Bells|AC／DC|3 Back in Black|1999"), songs());
	}

	/** job 11: keys typed faster than the suggestions come are all taken, and the program still answers */
	@Test
	public void fastTypingKeepsAnswering() throws Exception {
		JTextComponent title = startEdit(frame.songTable, column(frame.songTable).indexOf("Song Two"), 0);
		onEdt(title::selectAll);
		for (char key : "Songbird".toCharArray()) {
			SwingUtilities.invokeLater(() -> title.dispatchEvent(
					new KeyEvent(title, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, key)));
		}
		FutureTask<String> answer = new FutureTask<String>(title::getText);
		SwingUtilities.invokeLater(answer);
		answer.get(10, TimeUnit.SECONDS);
		waitFor(() -> noneAlive(GetSuggestionsThread.class, FillSuggestionsThread.class));
		onEdt(() -> {});
		assertEquals("Songbird", title.getText());
	}

	/**
	 * job 14: the album filter for an artist with "/"; after a header sort a rename to an album the
	 * artist has is refused, another is taken, and an artist change moves the album's songs
	 */
	@Test
	public void albumFilterAndCellEdits() throws Exception {
		JTable table = frame.albumTable;
		onEdt(() -> {
			frame.tabs.setSelectedIndex(1);
			frame.albumArtistBox.setSelectedItem("AC/DC");
			frame.albumArtistCheck.doClick();
		});
		waitFor(() -> noneAlive(JTableUpdateThreadAlbums.class));
		assertEquals("[Back in Black]", sorted(column(table)));
		onEdt(frame.albumArtistCheck::doClick);
		waitFor(() -> noneAlive(JTableUpdateThreadAlbums.class) && table.getRowCount() == 3);
		onEdt(() -> {
			table.getRowSorter().toggleSortOrder(0);
			table.getRowSorter().toggleSortOrder(0);
		});

		edit(table, column(table).indexOf("Album Y"), 0, "Album X");
		assertEquals("[Album X, Album Y, Back in Black]", sorted(column(table)));
		edit(table, column(table).indexOf("Album Y"), 0, "Album Q");
		edit(table, column(table).indexOf("Back in Black"), 1, "Artist A");
		assertEquals(Arrays.asList("Song One|Artist A|1 Album X|1999", "Song Two|Artist A|2 Album Q|1999",
				"Hells Bells|Artist A|3 Back in Black|1999"), songs());
	}

	/** job 15: the merge box suggests artists while typing, also after a Delete at the start */
	@Test
	public void mergeArtistSuggestions() throws Exception {
		JTextComponent artist = (JTextComponent) frame.albumMergeArtistBox.getEditor().getEditorComponent();
		onEdt(() -> frame.tabs.setSelectedIndex(1));
		type(artist, 'x', 'A', 'r', KeyEvent.VK_HOME, KeyEvent.VK_DELETE, KeyEvent.VK_END, 't');
		assertEquals("Art", artist.getText());
		assertEquals("[Artist A]", sorted(items(frame.albumMergeArtistBox)));
	}

	/** job 7: two levels of the same meaning: the import is refused with a dialog, and the progress ends */
	@Test
	public void refusedStructureImportEndsProgress() throws Exception {
		File song = wav(tmp.newFolder("in"), "New", "Artist A", "Album X", "Rock");
		onEdt(() -> {
			frame.levelCheck1.doClick();
			frame.levelCheck2.doClick();
			frame.levelBox2.setSelectedIndex(frame.levelBox1.getSelectedIndex());
		});
		MainFrameTest.drop(frame.structureDropLabel, song);
		waitFor(() -> dialog() != null);
		onEdt(() -> dialog().dispose());
		waitFor(() -> noneAlive(DropThread.class, ProgressThread.class));
		assertEquals("1\\1", frame.progressBar.getString());
		assertEquals(1, frame.progressBar.getValue());
		assertEquals(3, songs().size());
	}

	private static File wav(File dir, String title, String artist, String album, String genre) throws Exception {
		return TestPlayer.writeWav(new File(dir, title + ".wav"), title, artist, album, genre, "1999", 8000);
	}

	/** starts editing the cell and gives its text editor; the edit listeners take no edit within 100 ms of the one before */
	private static JTextComponent startEdit(JTable table, int row, int col) throws Exception {
		Thread.sleep(150);
		onEdt(() -> table.editCellAt(row, col));
		Component editor = table.getEditorComponent();
		return (JTextComponent) (editor instanceof JComboBox ? ((JComboBox) editor).getEditor().getEditorComponent() : editor);
	}

	/** edits the cell as a user does: its editor's text replaced, then the edit stopped */
	static void edit(JTable table, int row, int col, String text) throws Exception {
		JTextComponent editor = startEdit(table, row, col);
		onEdt(() -> {
			editor.setText(text);
			table.getCellEditor().stopCellEditing();
		});
	}

	/** types characters and presses keys (key codes) in the editor, each once the suggestions of the one before are filled in */
	private static void type(JTextComponent editor, Object... keys) throws Exception {
		for (Object key : keys) {
			AtomicBoolean done = new AtomicBoolean();
			SwingUtilities.invokeLater(() -> {
				editor.dispatchEvent(key instanceof Character
						? new KeyEvent(editor, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, (Character) key)
						: new KeyEvent(editor, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, (Integer) key, KeyEvent.CHAR_UNDEFINED));
				done.set(true);
			});
			waitFor(() -> done.get() && noneAlive(GetSuggestionsThread.class, FillSuggestionsThread.class));
			// the suggestions are filled in on the event thread
			onEdt(() -> {});
		}
	}

	/** the refusal's JOptionPane dialog, or null */
	private static Window dialog() {
		return Stream.of(Window.getWindows()).filter(w -> w instanceof JDialog && w.isShowing()
				&& ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane).findFirst().orElse(null);
	}

	private static boolean noneAlive(Class<?>... types) {
		return Thread.getAllStackTraces().keySet().stream().noneMatch(t -> Stream.of(types).anyMatch(c -> c.isInstance(t)));
	}

	private static List<Object> column(JTable table) {
		List<Object> values = new ArrayList<Object>();
		for (int row = 0; row < table.getRowCount(); row++) {
			values.add(table.getValueAt(row, 0));
		}
		return values;
	}

	private static List<Object> items(JComboBox box) {
		List<Object> values = new ArrayList<Object>();
		for (int i = 0; i < box.getItemCount(); i++) {
			values.add(box.getItemAt(i));
		}
		return values;
	}

	private static String sorted(List<Object> values) {
		return values.stream().map(String::valueOf).sorted().collect(Collectors.toList()).toString();
	}

	/** title|artist|album id and name|year of each song as stored */
	private List<String> songs() throws Exception {
		List<String> rows = new ArrayList<String>();
		ResultSet rs = frame.DB.doQuery("SELECT song.Name || '|' || artist.Name || '|' || album.rowID || ' ' || album.Name || '|' || song.Year"
				+ " FROM song JOIN artist ON song.ArtistID = artist.rowID JOIN album ON song.AlbumID = album.rowID ORDER BY song.rowID");
		while (rs.next()) {
			rows.add(rs.getString(1));
		}
		return rows;
	}

	private static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}
}
