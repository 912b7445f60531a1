/*
 * Tests the main window as it runs, acting on it through the Swing event thread. Before each test
 * a fresh MainFrame is built and shown, and after each test its two side windows and the frame are
 * disposed. Background work is awaited by polling with waitFor until its result shows in the
 * window. Helpers build a drop event carrying a file list, type an address and press Enter, and
 * add a player folder and select it. The tests cover the language texts, network search against a
 * local python script, manual adding or refusal, copying dropped songs into the player's .DB
 * folder, side window placement and log scrolling.
 */
package mediamanager.GUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import mediamanager.TestPlayer;
import mediamanager.Language.DE;
import mediamanager.Language.EN;
import mediamanager.Language.Language;
import mediamanager.Language.langfields;

/** Jobs 1 to 5 and 8: the main window as main builds it. */
public class MainFrameTest {
    /**
     * Gives each test fresh folders and deletes them afterwards. Player folders and wav files are
     * made under it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set by open before each test and disposed by close after it.
     */
    MainFrame frame;

    /** Builds and shows the main window as main does. */
    static MainFrame openFrame() throws Exception {
        // The one-element array lets the lambda hand the frame back. invokeAndWait returns only
        // after the lambda has run, so made[0] is set when it is read.
        MainFrame[] made = new MainFrame[1];
        SwingUtilities.invokeAndWait(() -> {
            made[0] = new MainFrame();
            made[0].setVisible(true);
        });
        return made[0];
    }

    /** Waits up to 30 s for the condition. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is 30000 ms after the call. The condition is checked before any sleep, so a
        // condition that is already true returns at once.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            // Fails with "timed out" once the deadline has passed instead of looping forever. An
            // exception thrown by the condition fails the test directly.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Polls every 50 ms, so there are roughly 600 checks before the timeout.
            Thread.sleep(50);
        }
    }

    /** Drops the files on the component's drop target as a file list. */
    static void drop(Component target, File... files) {
        // Offers only the Java file list flavor, and getTransferData returns the files as a List
        // whatever flavor is asked for.
        Transferable fileList = new Transferable() {
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[] { DataFlavor.javaFileListFlavor };
            }

            public boolean isDataFlavorSupported(DataFlavor flavor) {
                // Accepts any file list flavor, not only the exact one offered above.
                return flavor.isFlavorJavaFileListType();
            }

            public Object getTransferData(DataFlavor flavor) {
                return Arrays.asList(files);
            }
        };
        // Calls the component's DropTarget directly with a built event at point (1,1) for a copy
        // action, so no native drag takes place. A component without a drop target makes
        // getDropTarget return null, and this line then throws NullPointerException.
        target.getDropTarget().drop(new DropTargetDropEvent(target.getDropTarget().getDropTargetContext(),
                new Point(1, 1), DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
            // Hands the drop listener the file list above instead of reading a native transfer.
            public Transferable getTransferable() {
                return fileList;
            }

            // acceptDrop and dropComplete do nothing, so the listener's accept and completion
            // calls have no effect here.
            public void acceptDrop(int action) {
            }

            public void dropComplete(boolean success) {
            }
        });
    }

    /** Types the text into the address field and presses Enter. */
    static void enterAddress(MainFrame frame, String text) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // The text is set first so that the Enter handling reads the new address.
            frame.ipField.setText(text);
            // The KEY_RELEASED event for Enter is dispatched straight to the field, so its key
            // listeners run synchronously on the event thread without a keyboard.
            frame.ipField.dispatchEvent(new KeyEvent(frame.ipField, KeyEvent.KEY_RELEASED,
                    System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
        });
    }

    /** Makes a stand-in player folder, adds it by hand and chooses it in the list. */
    private File choosePlayer() throws Exception {
        // TemporaryFolder refuses a second folder with the same name, so choosePlayer can be used
        // only once per test.
        File dir = TestPlayer.makePlayer(tmp.newFolder("player"), "Stick");
        enterAddress(frame, dir.getPath());
        // the list entry is added just before the player its selection reads
        waitFor(() -> frame.players.size() == 1);
        // Selecting the entry runs the frame's selection handling; callers then expect this
        // player's database to be active.
        SwingUtilities.invokeAndWait(() -> frame.playerList.setSelectedIndex(0));
        return dir;
    }

    @Before
    public void open() throws Exception {
        // Each test gets its own window, so no state carries over between tests.
        frame = openFrame();
    }

    @After
    public void close() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // The side windows are disposed together with the frame so that none of them stays
            // showing into the next test.
            frame.extendedWindow.dispose();
            frame.structureWindow.dispose();
            frame.dispose();
        });
    }

    /** The 32 components in the order the language thread reads them, and their texts. */
    private void assertTexts(Language language) throws Exception {
        // The order must match fields below: components.get(i) is expected to show the text of
        // fields[i], with 32 entries in each.
        List<Component> components = Arrays.asList(frame.searchButton, frame.extendToggle, frame.playerLabel,
                frame.exportedLabel, frame.songArtistLabel, frame.songAlbumLabel, frame.songGenreLabel,
                frame.songArtistCheck, frame.songAlbumCheck, frame.songGenreCheck, frame.titleLabel, frame.albumLabel,
                frame.artistLabel, frame.genreLabel, frame.yearLabel, frame.updateSongButton, frame.albumArtistCheck,
                frame.albumMergeLabel, frame.albumRenameLabel, frame.albumMergeButton, frame.albumRenameButton,
                frame.genreMergeLabel, frame.genreRenameLabel, frame.genreMergeButton, frame.genreRenameButton,
                frame.exportLogLabel, frame.cleanLabel, frame.delFiles, frame.delAlbums, frame.delArtists,
                frame.delSongs, frame.delGenres);
        langfields[] fields = { langfields.DropBox_button_searchmediaplayer,
                langfields.DropBox_button_extendedGUI_unset, langfields.DropBox_label_foundmediaplayer,
                langfields.DropBox_label_exported, langfields.EGUI_EditSongs_label_showalbumsfrom,
                langfields.EGUI_EditSongs_label_showsongsfromalbum, langfields.EGUI_EditSongs_label_showsongsfromgenre,
                langfields.EGUI_EditSongs_checkbox_onlyfromthisartist, langfields.EGUI_EditSongs_checkbox_onlyfromthisalbum,
                langfields.EGUI_EditSongs_checkbox_onlyfromthisgenre, langfields.EGUI_EditSongs_label_detail_title,
                langfields.EGUI_EditSongs_label_detail_album, langfields.EGUI_EditSongs_label_detail_artist,
                langfields.EGUI_EditSongs_label_detail_genre, langfields.EGUI_EditSongs_label_detail_year,
                langfields.EGUI_EditSongs_button_updatedetails, langfields.EGUI_EditAlbums_checkbox_onlyfromthisartist,
                langfields.EGUI_EditAlbums_label_mergeTo, langfields.EGUI_EditAlbums_label_changeName,
                langfields.EGUI_EditAlbums_button_merge, langfields.EGUI_EditAlbums_button_update,
                langfields.EGUI_EditGenres_label_mergeTo, langfields.EGUI_EditGenres_label_changeName,
                langfields.EGUI_EditGenres_button_merge, langfields.EGUI_EditGenres_button_update,
                langfields.EGUI_Extras_label_log, langfields.EGUI_Extras_label_cleanDB,
                langfields.EGUI_Extras_checkbox_delfiles, langfields.EGUI_Extras_checkbox_delalbums,
                langfields.EGUI_Extras_checkbox_delartist, langfields.EGUI_Extras_checkbox_delsong,
                langfields.EGUI_Extras_checkbox_delgenre };
        // Texts are applied by another thread in this order, so a match on the first and on the
        // last is taken as the end of a full pass before every entry is checked.
        waitFor(() -> language.getLangField(fields[0]).equals(frame.searchButton.getText()));
        waitFor(() -> language.getLangField(fields[31]).equals(frame.delGenres.getText()));
        // the five buttons fit one row: EN lies inside the button row, not wrapped below it
        SwingUtilities.invokeAndWait(frame::validate);
        // The parent's size as a rectangle at 0,0 must contain the EN button's bounds; a wrapped
        // row would put the button outside it.
        assertTrue(SwingUtilities.isRectangleContainingRectangle(new Rectangle(frame.enButton.getParent().getSize()),
                frame.enButton.getBounds()));
        for (int i = 0; i < fields.length; i++) {
            Component c = components.get(i);
            // Every listed component is a JLabel or an AbstractButton; any other type would throw
            // ClassCastException here.
            String text = c instanceof JLabel ? ((JLabel) c).getText() : ((AbstractButton) c).getText();
            assertEquals("component " + i, language.getLangField(fields[i]), text);
        }
    }

    @Test
    public void startsWithGermanTexts() throws Exception {
        assertTexts(new DE());
        // German is the start language, so its own button is disabled.
        assertFalse(frame.deButton.isEnabled());
    }

    @Test
    public void switchesLanguage() throws Exception {
        SwingUtilities.invokeAndWait(() -> frame.enButton.doClick());
        assertTexts(new EN());
        assertTrue(frame.deButton.isEnabled());
        assertFalse(frame.enButton.isEnabled());
        // Switching back checks the round trip to German texts.
        SwingUtilities.invokeAndWait(() -> frame.deButton.doClick());
        assertTexts(new DE());
    }

    @Test
    public void searchFindsNetworkPlayer() throws Exception {
        // the /24 scan must stay on this machine
        assertTrue(InetAddress.getLocalHost().isLoopbackAddress());
        File dir = tmp.newFolder("net");
        // Runs the python3 script with the folder, the name "Kitchen" and the address 127.0.0.5.
        // The script path is relative to the working directory, and inheritIO shares the script's
        // output with the test console.
        Process stub = new ProcessBuilder("python3", new File("../stubs/player.py").getPath(), dir.getPath(),
                "Kitchen", "127.0.0.5").inheritIO().start();
        try {
            // The search starts only after the script answers at that address.
            waitFor(() -> mediamanager.utils.FileReaderutil.readURL("127.0.0.5/iam.php") != null);
            SwingUtilities.invokeAndWait(() -> frame.searchButton.doClick());
            // The end of the search is read from the progress bar text.
            waitFor(() -> "search completed".equals(frame.progressBar.getString()));
            assertTrue(frame.playerListModel.contains("Kitchen : 127.0.0.5"));
            // An index in the list model is used as an index in players, so the two lists must
            // stay parallel.
            assertEquals("127.0.0.5", frame.players.get(frame.playerListModel.indexOf("Kitchen : 127.0.0.5")).getIP());
        } finally {
            stub.destroy();
            stub.waitFor();
            Files.deleteIfExists(Paths.get("/127.0.0.5"));
        }
    }

    @Test
    public void addsPlayerByHandOrRefusesIt() throws Exception {
        File dir = TestPlayer.makePlayer(tmp.newFolder("usb"), "Stick");
        enterAddress(frame, dir.getPath());
        waitFor(() -> frame.players.size() == 1);
        // A manual entry is listed as "Manual Insert: " followed by the path and the player name.
        assertTrue(frame.playerListModel.contains("Manual Insert: " + dir.getPath() + " : Stick"));
        // For a manually added player, the folder path is what getIP returns.
        assertEquals(dir.getPath(), frame.players.get(0).getIP());

        // A folder not prepared by makePlayer should be refused with an option pane dialog.
        enterAddress(frame, tmp.newFolder("empty").getPath());
        // The dialog is recognised as a showing JDialog whose content pane's first component is a
        // JOptionPane.
        waitFor(() -> Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof JDialog && w.isShowing()
                && ((JDialog) w).getContentPane().getComponentCount() > 0
                && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane));
        for (Window w : Window.getWindows()) {
            // The side windows are skipped here so that close can still dispose them.
            if (w instanceof JDialog && w.isShowing() && w != frame.extendedWindow && w != frame.structureWindow) {
                SwingUtilities.invokeAndWait(w::dispose);
            }
        }
        // The refused folder added no player.
        assertEquals(1, frame.players.size());
    }

    @Test
    public void choosingPlayerOpensDatabaseAndTakesDrops() throws Exception {
        File dir = choosePlayer();
        File song = TestPlayer.writeWav(tmp.newFile("a.wav"), "Title", "Artist", "Album", "Pop", "2001", 8000);
        assertTrue(frame.DB.isActivated());
        // The database lives in the .DB folder of the chosen player.
        assertTrue(frame.DB.getDBpath().endsWith("/.DB"));

        drop(frame.dropLabel, song);
        // Expected path: the first album folder numbered [0001] and the first song numbered
        // [000001], both named after the tags.
        File copied = new File(dir, ".DB/[0001] Album/[000001] Title.wav");
        waitFor(copied::exists);
        waitFor(() -> frame.exportLog.getText().contains("copied file"));
    }

    /** job 5: a player chosen again after another one is still written to */
    @Test
    public void choosingPlayerAgainKeepsItWritable() throws Exception {
        File dir = choosePlayer();
        drop(frame.dropLabel, TestPlayer.writeWav(tmp.newFile("a.wav"), "Title", "Artist", "Album", "Pop", "2001", 8000));
        waitFor(() -> frame.exportLog.getText().contains("copied file"));
        // the table update (the button waits for it) leaves statements open on this connection
        SwingUtilities.invokeAndWait(() -> frame.updateButton.doClick());
        enterAddress(frame, TestPlayer.makePlayer(tmp.newFolder("other"), "Other").getPath());
        // Waits until the second player is added, which makes two entries in the list.
        waitFor(() -> frame.players.size() == 2);
        SwingUtilities.invokeAndWait(() -> {
            // Selecting the other player and then the first one again makes the frame reopen the
            // first player.
            frame.playerList.setSelectedIndex(1);
            frame.playerList.setSelectedIndex(0);
        });
        drop(frame.dropLabel, TestPlayer.writeWav(tmp.newFile("b.wav"), "Second", "Artist", "Album", "Pop", "2001", 8000));
        // The second song gets number 000002 in the same album folder, which shows the reopened
        // database is still written to.
        waitFor(() -> new File(dir, ".DB/[0001] Album/[000002] Second.wav").exists());
    }

    @Test
    public void sideWindowsStayBesideMainWindow() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            frame.extendToggle.doClick();
            frame.structureToggle.doClick();
        });
        assertTrue(frame.extendedWindow.isVisible() && frame.structureWindow.isVisible());
        // without a window manager the X server may put a new window back to 0,0 once: move after that
        waitFor(() -> frame.extendedWindow.isShowing() && frame.structureWindow.isShowing());
        // An extra half second lets any such move pass before the frame is moved.
        Thread.sleep(500);
        // Moves the frame by 40 and 30 pixels.
        SwingUtilities.invokeAndWait(() -> frame.setLocation(frame.getX() + 40, frame.getY() + 30));
        // The extended window should sit to the right of the frame with its top aligned; the
        // structure window should sit below it with its left edge aligned.
        waitFor(() -> frame.extendedWindow.getLocation().equals(new Point(frame.getX() + frame.getWidth(), frame.getY()))
                && frame.structureWindow.getLocation().equals(new Point(frame.getX(), frame.getY() + frame.getHeight())));

        SwingUtilities.invokeAndWait(() -> frame.extendToggle.doClick());
        assertFalse(frame.extendedWindow.isVisible());
        // a side window closed by itself sets its toggle back
        SwingUtilities.invokeAndWait(() -> frame.structureWindow.setVisible(false));
        // Polled rather than asserted at once, because the toggle may be reset by a later event.
        waitFor(() -> !frame.structureToggle.isSelected());
    }

    @Test
    public void exportLogScrollsToItsEnd() throws Exception {
        choosePlayer();
        File song = TestPlayer.writeWav(tmp.newFile("a.wav"), "Title", "Artist", "Album", "Pop", "2001", 8000);
        SwingUtilities.invokeAndWait(() -> {
            frame.extendToggle.doClick();
            // Shows the extended window and selects its tab at index 4 before the drop.
            frame.tabs.setSelectedIndex(4);
        });
        drop(frame.dropLabel, song);
        waitFor(() -> frame.exportLog.getText().contains("copied file"));
        // A caret at the document's end shows that the log was scrolled to its last text.
        waitFor(() -> frame.exportLog.getCaretPosition() == frame.exportLog.getDocument().getLength());
    }
}
