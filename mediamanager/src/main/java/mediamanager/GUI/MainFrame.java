/*
 * Builds the main media manager window and its two owned dialogs, then wires the controls to
 * listener objects that do the work. The constructor lays out the main window, the structure
 * dialog and the extended dialog. It then creates the MainLang with an ordered list of components,
 * and only after that calls joinListeners, because many listeners are given that MainLang. State
 * is shared by handing the same DB instance, players list and four SQLDataContainers to several
 * listeners, so the containers given to the update button listener are the ones the edit, merge
 * and filter listeners receive. Choosing a player in the list points both drop listeners and DB at
 * that player's address.
 */
package mediamanager.GUI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.dnd.DropTarget;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import mediamanager.Import.FileCounter;
import mediamanager.Language.MainLang;
import mediamanager.Listener.Buttons.CleanDBButtonListener;
import mediamanager.Listener.Buttons.EditButtonListener;
import mediamanager.Listener.Buttons.ExtendUIButtonListener;
import mediamanager.Listener.Buttons.LanguageButtonListener;
import mediamanager.Listener.Buttons.MergeAlbumsButtonListener;
import mediamanager.Listener.Buttons.MergeArtistsButtonListener;
import mediamanager.Listener.Buttons.MergeGenresButtonListener;
import mediamanager.Listener.Buttons.SearchPlayerButtonListener;
import mediamanager.Listener.Buttons.StructureModeWindowOpenButtonListener;
import mediamanager.Listener.Buttons.UpdateTablesButtonListener;
import mediamanager.Listener.Checkbox.CheckBoxChangeListenerAlbum;
import mediamanager.Listener.Checkbox.CheckBoxChangeListenerSong;
import mediamanager.Listener.Checkbox.CheckBoxValidationListenFileStructureImport;
import mediamanager.Listener.ComboBox.JTableCBChangeAlbumEdit;
import mediamanager.Listener.ComboBox.JTableCBChangeSongEdit;
import mediamanager.Listener.Common.FileStructureDropPosHandler;
import mediamanager.Listener.Common.LogPosHandler;
import mediamanager.Listener.Document.ArtistComboBoxDocumentListener;
import mediamanager.Listener.Document.MusicDataTextFieldListener;
import mediamanager.Listener.Drops.MediaDragDropListener;
import mediamanager.Listener.Key.IpFieldKeyListener;
import mediamanager.Listener.TextArea.LogTextAddedListener;
import mediamanager.Listener.Window.Movement.MainFrameMovementListener;
import mediamanager.Listener.Window.WindowExits.ExtendedUIExitListener;
import mediamanager.Listener.Window.WindowExits.FileStructureModeExitListener;
import mediamanager.PlayerSearch.MediaPlayer;
import mediamanager.SQlite.SQLiteDatabaseManager;
import mediamanager.Threads.GetDetailTableThread;
import mediamanager.utils.CommonAccessHandler;
import mediamanager.utils.ComponentContainer;
import mediamanager.utils.SQLDataContainer;

/**
 * Main window: search and choose a media player, drop music on it. Owns the extended window (the
 * library editor) and the structure window (import by folder structure).
 */
public class MainFrame extends JFrame {

    // shared objects
    SQLiteDatabaseManager DB = new SQLiteDatabaseManager();
    /**
     * Index-aligned with playerListModel. The list selection handler uses the selected list index
     * to read this list, so an entry must be added to both in the same order.
     */
    ArrayList<MediaPlayer> players = new ArrayList<MediaPlayer>();
    /**
     * One container per table. Each is passed both to the UpdateTablesButtonListener, which is
     * built with all four, and to the listeners that edit, merge or filter that table, so they all
     * hold the same object.
     */
    SQLDataContainer songData = new SQLDataContainer();
    SQLDataContainer albumData = new SQLDataContainer();
    SQLDataContainer artistData = new SQLDataContainer();
    SQLDataContainer genreData = new SQLDataContainer();
    /**
     * Assigned in the constructor after the three build methods and null until then, so
     * joinListeners, which passes it to several listeners, must run after that assignment.
     */
    MainLang lang;

    // main window
    JButton deButton = new JButton("DE");
    JButton enButton = new JButton("EN");
    /**
     * Has no text of its own here; it is among the components handed to MainLang, unlike
     * structureToggle and the buttons built with fixed labels.
     */
    JButton searchButton = new JButton();
    JToggleButton extendToggle = new JToggleButton();
    JToggleButton structureToggle = new JToggleButton("Ordnerstruktur");
    JLabel playerLabel = new JLabel();
    DefaultListModel playerListModel = new DefaultListModel();
    JList playerList = new JList(playerListModel);
    JTextArea searchLog = new JTextArea(6, 20);
    JTextField ipField = new JTextField();
    JLabel dropLabel = new JLabel("Musik hierher ziehen", SwingConstants.CENTER);
    JProgressBar progressBar = new JProgressBar();
    JLabel estimationLabel = new JLabel(" ");
    JLabel exportedLabel = new JLabel();
    /**
     * Both dialogs are owned by this frame. Each is passed, together with its toggle button, to
     * the position handler built in joinListeners.
     */
    JDialog extendedWindow = new JDialog(this, "Mediathek");
    JDialog structureWindow = new JDialog(this, "Ordnerstruktur");
    /**
     * Set in joinListeners and kept as fields so the player list handler can change their drop
     * location whenever another player is chosen.
     */
    MediaDragDropListener tagDrop;
    LogPosHandler logPosHandler;
    FileStructureDropPosHandler structureHandler;

    // structure window, combo box items in the order of FileStructureDefinition
    String[] levels = { "Jahr", "Genre", "Künstler", "Album" };
    JComboBox levelBox1 = new JComboBox(levels);
    JComboBox levelBox2 = new JComboBox(levels);
    JComboBox levelBox3 = new JComboBox(levels);
    JComboBox levelBox4 = new JComboBox(levels);
    /**
     * All four share one CheckBoxValidationListenFileStructureImport instance, and the structure
     * drop listener receives both these check boxes and the level boxes.
     */
    JCheckBox levelCheck1 = new JCheckBox("Ebene 1 (Ordner der Datei)");
    JCheckBox levelCheck2 = new JCheckBox("Ebene 2");
    JCheckBox levelCheck3 = new JCheckBox("Ebene 3");
    JCheckBox levelCheck4 = new JCheckBox("Ebene 4");
    JLabel structureDropLabel = new JLabel("Ordner hierher ziehen", SwingConstants.CENTER);
    MediaDragDropListener structureDrop;

    // extended window
    JTabbedPane tabs = new JTabbedPane();
    JButton updateButton = new JButton("Tabellen aktualisieren");
    // songs
    JLabel songArtistLabel = new JLabel();
    JLabel songAlbumLabel = new JLabel();
    JLabel songGenreLabel = new JLabel();
    JCheckBox songArtistCheck = new JCheckBox();
    JCheckBox songAlbumCheck = new JCheckBox();
    JCheckBox songGenreCheck = new JCheckBox();
    JComboBox songArtistBox = new JComboBox();
    JComboBox songAlbumBox = new JComboBox();
    JComboBox songGenreBox = new JComboBox();
    /**
     * Like the other three tables, it gets an automatic row sorter in buildExtendedWindow, so its
     * view rows can differ from its model rows.
     */
    JTable songTable = new JTable();
    JLabel titleLabel = new JLabel();
    JLabel albumLabel = new JLabel();
    JLabel artistLabel = new JLabel();
    JLabel genreLabel = new JLabel();
    JLabel yearLabel = new JLabel();
    JTextField titleField = new JTextField();
    JTextField artistField = new JTextField();
    JTextField albumField = new JTextField();
    JTextField genreField = new JTextField();
    JTextField yearField = new JTextField();
    JButton updateSongButton = new JButton();
    JLabel suggestionsLabel = new JLabel("Vorschläge");
    /**
     * The list has its own DefaultListModel. Only the surrounding scroll pane is handed to the
     * three MusicDataTextFieldListener instances.
     */
    JList suggestionList = new JList(new DefaultListModel());
    JScrollPane suggestionScroll = new JScrollPane(suggestionList);
    // albums
    JCheckBox albumArtistCheck = new JCheckBox();
    JComboBox albumArtistBox = new JComboBox();
    JTable albumTable = new JTable();
    JLabel albumMergeLabel = new JLabel();
    JTextField albumMergeField = new JTextField();
    /**
     * Made editable in buildExtendedWindow. joinListeners needs that, because it casts the editor
     * component to JTextComponent to listen to its document; both the merge and the rename
     * listener read this box.
     */
    JComboBox albumMergeArtistBox = new JComboBox();
    JButton albumMergeButton = new JButton();
    JLabel albumRenameLabel = new JLabel();
    JTextField albumRenameField = new JTextField();
    JButton albumRenameButton = new JButton();
    // artists
    JTable artistTable = new JTable();
    JTextField artistMergeField = new JTextField();
    JButton artistMergeButton = new JButton("Künstler zusammenführen");
    // genres
    JTable genreTable = new JTable();
    JLabel genreMergeLabel = new JLabel();
    JTextField genreMergeField = new JTextField();
    JButton genreMergeButton = new JButton();
    JLabel genreRenameLabel = new JLabel();
    JTextField genreRenameField = new JTextField();
    JButton genreRenameButton = new JButton();
    // extras
    JLabel exportLogLabel = new JLabel();
    /**
     * Shared by both drop listeners and watched by a LogTextAddedListener.
     */
    JTextArea exportLog = new JTextArea(8, 40);
    JLabel cleanLabel = new JLabel();
    JCheckBox delFiles = new JCheckBox();
    JCheckBox delAlbums = new JCheckBox();
    JCheckBox delArtists = new JCheckBox();
    JCheckBox delSongs = new JCheckBox();
    JCheckBox delGenres = new JCheckBox();
    JButton cleanButton = new JButton("Datenbank bereinigen");
    /**
     * Handed only to CleanDBButtonListener; the clean log is kept apart from exportLog.
     */
    JTextArea cleanLog = new JTextArea(8, 40);

    public MainFrame() {
        super("Mediamanager");
        // Closing the main frame ends the program, the two owned dialogs included.
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        buildMainWindow();
        buildStructureWindow();
        buildExtendedWindow();

        // the components in the order ChangeLangThread reads them
        lang = new MainLang("DE", new ComponentContainer(new Component[] { searchButton, extendToggle, playerLabel,
                exportedLabel, songArtistLabel, songAlbumLabel, songGenreLabel, songArtistCheck, songAlbumCheck,
                songGenreCheck, titleLabel, albumLabel, artistLabel, genreLabel, yearLabel, updateSongButton,
                albumArtistCheck, albumMergeLabel, albumRenameLabel, albumMergeButton, albumRenameButton,
                genreMergeLabel, genreRenameLabel, genreMergeButton, genreRenameButton, exportLogLabel, cleanLabel,
                delFiles, delAlbums, delArtists, delSongs, delGenres }));
        // MainLang is built with "DE", so the button of the language already in use starts
        // disabled; LanguageButtonListener receives both buttons.
        deButton.setEnabled(false);
        // Must stay last: the listeners built there take lang, DB and the built panels, and lang
        // is only set just above.
        joinListeners();
    }

    private void buildMainWindow() {
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttons.add(searchButton);
        buttons.add(extendToggle);
        buttons.add(structureToggle);
        buttons.add(deButton);
        buttons.add(enButton);

        JPanel playerPanel = new JPanel(new BorderLayout());
        playerPanel.add(playerLabel, BorderLayout.NORTH);
        playerPanel.add(new JScrollPane(playerList), BorderLayout.CENTER);
        playerPanel.add(ipField, BorderLayout.SOUTH);
        // Player panel and search log side by side with 5-pixel gaps, each taking half the width.
        JPanel center = new JPanel(new GridLayout(1, 2, 5, 5));
        center.add(playerPanel);
        center.add(new JScrollPane(searchLog));

        dropLabel.setBorder(BorderFactory.createEtchedBorder());
        dropLabel.setPreferredSize(new Dimension(400, 120));
        // Shows the progress value as text on the bar.
        progressBar.setStringPainted(true);
        // Zero rows lets the grid grow, stacking progress bar, estimation label and exported label
        // in one column under the drop area.
        JPanel dropPanel = new JPanel(new GridLayout(0, 1));
        dropPanel.add(progressBar);
        dropPanel.add(estimationLabel);
        dropPanel.add(exportedLabel);
        JPanel south = new JPanel(new BorderLayout());
        south.add(dropLabel, BorderLayout.CENTER);
        south.add(dropPanel, BorderLayout.SOUTH);

        add(buttons, BorderLayout.NORTH);
        add(center, BorderLayout.CENTER);
        add(south, BorderLayout.SOUTH);
        // wide enough for the five buttons in one row, in either language
        setSize(680, 480);
    }

    private void buildStructureWindow() {
        JPanel levelPanel = new JPanel(new GridLayout(4, 2));
        // Default levels from level 1 down use indexes 3, 2, 1, 0 of levels, so level 1 starts on
        // "Album" and level 4 on "Jahr".
        levelBox1.setSelectedIndex(3);
        levelBox2.setSelectedIndex(2);
        levelBox3.setSelectedIndex(1);
        levelBox4.setSelectedIndex(0);
        JCheckBox[] checks = { levelCheck1, levelCheck2, levelCheck3, levelCheck4 };
        JComboBox[] boxes = { levelBox1, levelBox2, levelBox3, levelBox4 };
        // GridLayout(4, 2) fills row by row, so adding the check box then the combo box for each
        // index puts each level's two controls on one row.
        for (int i = 0; i < 4; i++) {
            levelPanel.add(checks[i]);
            levelPanel.add(boxes[i]);
        }
        structureDropLabel.setBorder(BorderFactory.createEtchedBorder());
        structureDropLabel.setPreferredSize(new Dimension(400, 100));
        structureWindow.add(levelPanel, BorderLayout.NORTH);
        structureWindow.add(structureDropLabel, BorderLayout.CENTER);
        structureWindow.setSize(560, 260);
    }

    private void buildExtendedWindow() {
        // songs: filters, table, details
        JPanel songFilters = new JPanel(new GridLayout(3, 3));
        songFilters.add(songArtistLabel);
        songFilters.add(songArtistBox);
        songFilters.add(songArtistCheck);
        songFilters.add(songAlbumLabel);
        songFilters.add(songAlbumBox);
        songFilters.add(songAlbumCheck);
        songFilters.add(songGenreLabel);
        songFilters.add(songGenreBox);
        songFilters.add(songGenreCheck);
        // Zero rows lets the grid grow: eleven components in two columns give six rows, with the
        // update button alone in the last one.
        JPanel details = new JPanel(new GridLayout(0, 2));
        details.add(titleLabel);
        details.add(titleField);
        details.add(albumLabel);
        details.add(albumField);
        details.add(artistLabel);
        details.add(artistField);
        details.add(genreLabel);
        details.add(genreField);
        details.add(yearLabel);
        details.add(yearField);
        details.add(updateSongButton);
        JPanel suggestions = new JPanel(new BorderLayout());
        suggestions.add(suggestionsLabel, BorderLayout.NORTH);
        suggestions.add(suggestionScroll, BorderLayout.CENTER);
        // Gives the suggestion list its width in the EAST region beside the detail fields.
        suggestionScroll.setPreferredSize(new Dimension(200, 100));
        JPanel songDetails = new JPanel(new BorderLayout());
        songDetails.add(details, BorderLayout.CENTER);
        songDetails.add(suggestions, BorderLayout.EAST);
        JPanel songs = new JPanel(new BorderLayout());
        songs.add(songFilters, BorderLayout.NORTH);
        songs.add(new JScrollPane(songTable), BorderLayout.CENTER);
        songs.add(songDetails, BorderLayout.SOUTH);

        // albums: filter, table, merge and rename
        JPanel albumFilter = new JPanel(new FlowLayout(FlowLayout.LEFT));
        albumFilter.add(albumArtistCheck);
        albumFilter.add(albumArtistBox);
        albumMergeArtistBox.setEditable(true);
        // Two rows of four: merge label, field, artist box and button above, rename label, field,
        // a blank filler and button below.
        JPanel albumEdit = new JPanel(new GridLayout(2, 4));
        albumEdit.add(albumMergeLabel);
        albumEdit.add(albumMergeField);
        albumEdit.add(albumMergeArtistBox);
        albumEdit.add(albumMergeButton);
        albumEdit.add(albumRenameLabel);
        albumEdit.add(albumRenameField);
        // Empty filler so the rename button lands in the fourth column under the merge button.
        albumEdit.add(new JLabel());
        albumEdit.add(albumRenameButton);
        JPanel albums = new JPanel(new BorderLayout());
        albums.add(albumFilter, BorderLayout.NORTH);
        albums.add(new JScrollPane(albumTable), BorderLayout.CENTER);
        albums.add(albumEdit, BorderLayout.SOUTH);

        JPanel artistEdit = new JPanel(new GridLayout(1, 2));
        artistEdit.add(artistMergeField);
        artistEdit.add(artistMergeButton);
        JPanel artists = new JPanel(new BorderLayout());
        artists.add(new JScrollPane(artistTable), BorderLayout.CENTER);
        artists.add(artistEdit, BorderLayout.SOUTH);

        // Merge row above the rename row, each with label, field and button.
        JPanel genreEdit = new JPanel(new GridLayout(2, 3));
        genreEdit.add(genreMergeLabel);
        genreEdit.add(genreMergeField);
        genreEdit.add(genreMergeButton);
        genreEdit.add(genreRenameLabel);
        genreEdit.add(genreRenameField);
        genreEdit.add(genreRenameButton);
        JPanel genres = new JPanel(new BorderLayout());
        genres.add(new JScrollPane(genreTable), BorderLayout.CENTER);
        genres.add(genreEdit, BorderLayout.SOUTH);

        JPanel extras = new JPanel();
        // Stacks the extras top to bottom in the order they are added.
        extras.setLayout(new BoxLayout(extras, BoxLayout.Y_AXIS));
        extras.add(exportLogLabel);
        extras.add(new JScrollPane(exportLog));
        extras.add(cleanLabel);
        extras.add(delFiles);
        extras.add(delAlbums);
        extras.add(delArtists);
        extras.add(delSongs);
        extras.add(delGenres);
        extras.add(cleanButton);
        extras.add(new JScrollPane(cleanLog));

        tabs.addTab("Songs", songs);
        tabs.addTab("Alben", albums);
        tabs.addTab("Künstler", artists);
        tabs.addTab("Genres", genres);
        tabs.addTab("Extras", extras);
        // With sorters, a header click reorders only the view. Code that takes a selected row from
        // these tables must map it to a model row before using the data containers, as the song
        // selection handler does.
        for (JTable table : new JTable[] { songTable, albumTable, artistTable, genreTable }) {
            table.setAutoCreateRowSorter(true);
        }
        // Placed above the tabs, so one button serves all five tabs.
        extendedWindow.add(updateButton, BorderLayout.NORTH);
        extendedWindow.add(tabs, BorderLayout.CENTER);
        extendedWindow.setSize(760, 640);
    }

    private void joinListeners() {
        // A single listener instance serves both language buttons.
        LanguageButtonListener languageListener = new LanguageButtonListener(deButton, enButton, lang);
        deButton.addActionListener(languageListener);
        enButton.addActionListener(languageListener);
        searchButton.addActionListener(new SearchPlayerButtonListener(lang, progressBar, dropLabel, playerList, DB,
                searchLog, searchButton, players));
        // Receives the same players list and player list the selection handler reads.
        ipField.addKeyListener(new IpFieldKeyListener(playerList, ipField, players));

        // drops, by tags on the main window and by folder structure on the structure window
        tagDrop = new MediaDragDropListener(false, exportLog, new FileCounter(), progressBar, estimationLabel, DB, 1);
        // The DropTarget constructor registers itself on dropLabel, so the new object need not be
        // kept; the listener field is what later calls use.
        new DropTarget(dropLabel, tagDrop);
        CheckBoxValidationListenFileStructureImport levelListener = new CheckBoxValidationListenFileStructureImport(
                levelCheck1, levelCheck2, levelCheck3, levelCheck4);
        // Each level check box gets the same listener instance, so it sees all four boxes.
        for (JCheckBox check : new JCheckBox[] { levelCheck1, levelCheck2, levelCheck3, levelCheck4 }) {
            check.addActionListener(levelListener);
        }
        // Shares the log, progress bar and estimation label with the tag drop, and also receives
        // the four level boxes and check boxes.
        structureDrop = new MediaDragDropListener(false, exportLog, new FileCounter(), progressBar, estimationLabel,
                DB, 2, levelBox1, levelBox2, levelBox3, levelBox4, levelCheck1, levelCheck2, levelCheck3, levelCheck4);
        new DropTarget(structureDropLabel, structureDrop);

        // choosing a player: drops go to it and its database is opened
        playerList.addListSelectionListener(e -> {
            // -1 when the selection has been cleared.
            int index = playerList.getSelectedIndex();
            // Skips the events fired while a selection is still changing and the -1 index after a
            // clear, so players.get is only reached with a real index.
            if (!e.getValueIsAdjusting() && index != -1) {
                String address = players.get(index).getIP();
                tagDrop.setDropLocation(address);
                structureDrop.setDropLocation(address);
                dropLabel.setText("Musik hierher ziehen");
                // An address without a colon gets "//" prefixed, so "player" becomes "//player";
                // an address containing ":" is passed unchanged.
                DB.setDBPath(address.contains(":") ? address : "//" + address);
            }
        });

        // side windows
        logPosHandler = new LogPosHandler(this, extendedWindow, extendToggle);
        extendToggle.addActionListener(new ExtendUIButtonListener(logPosHandler));
        structureHandler = new FileStructureDropPosHandler(this, structureWindow, structureToggle);
        structureToggle.addActionListener(new StructureModeWindowOpenButtonListener(structureHandler));
        // A single movement listener on the main frame receives both handlers.
        addComponentListener(new MainFrameMovementListener(logPosHandler, structureHandler));
        extendedWindow.addComponentListener(new ExtendedUIExitListener(logPosHandler));
        structureWindow.addComponentListener(new FileStructureModeExitListener(structureHandler));

        // Receives all four tables, the filter boxes and checks, and all four data containers; the
        // three trailing flags are passed as true.
        updateButton.addActionListener(new UpdateTablesButtonListener(lang, DB, albumTable, artistTable, genreTable,
                songTable, albumArtistBox, songArtistBox, songAlbumBox, songGenreBox, albumArtistCheck,
                songArtistCheck, songAlbumCheck, songGenreCheck, albumData, artistData, genreData, songData, true,
                true, true));

        // song filters: each source updates the boxes that depend on it
        songArtistCheck.addActionListener(songFilter(false, true, true));
        // Flags in order artist, album, genre. The artist check sets album and genre, the album
        // check only genre, and the genre check none.
        songAlbumCheck.addActionListener(songFilter(false, false, true));
        songGenreCheck.addActionListener(songFilter(false, false, false));
        // The source string names the box that fired; the flag pattern matches the check box
        // listeners above.
        songArtistBox.addItemListener(songBoxFilter("artist", false, true, true));
        songAlbumBox.addItemListener(songBoxFilter("album", false, false, true));
        songGenreBox.addItemListener(songBoxFilter("genre", false, false, false));

        // song details
        JTextField[] detailFields = { titleField, artistField, albumField, genreField, yearField };
        // Reacts on the table's selection model, so keyboard selection counts as well as clicks.
        songTable.getSelectionModel().addListSelectionListener(e -> {
            int row = songTable.getSelectedRow();
            // Same filter as the player list: no intermediate events and no -1 after a cleared
            // selection.
            if (!e.getValueIsAdjusting() && row != -1) {
                // A new GetDetailTableThread per selection. It gets the model row, so a sorted
                // view still maps to the selected song, and the shared detailFields array.
                new GetDetailTableThread(DB, songData, songTable.convertRowIndexToModel(row), detailFields).start();
            }
        });
        // Receives the same array, ordered title, artist, album, genre, year, which differs from
        // the panel's visual order of title, album, artist, genre, year.
        updateSongButton.addActionListener(new EditButtonListener(DB, detailFields, songData, songTable));
        // Each field's document gets its own listener, told the column name it works on; all three
        // share suggestionScroll.
        artistField.getDocument().addDocumentListener(new MusicDataTextFieldListener(suggestionScroll, DB, artistField, "artist"));
        albumField.getDocument().addDocumentListener(new MusicDataTextFieldListener(suggestionScroll, DB, albumField, "album"));
        genreField.getDocument().addDocumentListener(new MusicDataTextFieldListener(suggestionScroll, DB, genreField, "genre"));

        // albums
        albumArtistCheck.addActionListener(new CheckBoxChangeListenerAlbum(DB, albumArtistBox, albumTable, albumData));
        albumArtistBox.addItemListener(new JTableCBChangeAlbumEdit(DB, albumArtistBox, albumArtistCheck, albumTable, albumData));
        ((JTextComponent) albumMergeArtistBox.getEditor().getEditorComponent()).getDocument()
                .addDocumentListener(new ArtistComboBoxDocumentListener(new CommonAccessHandler(), DB, albumMergeArtistBox));
        // Merge and rename use the same listener class and differ only in the text field passed;
        // both read albumMergeArtistBox.
        albumMergeButton.addActionListener(new MergeAlbumsButtonListener(albumTable, DB, albumMergeField, albumMergeArtistBox, albumData));
        albumRenameButton.addActionListener(new MergeAlbumsButtonListener(albumTable, DB, albumRenameField, albumMergeArtistBox, albumData));

        artistMergeButton.addActionListener(new MergeArtistsButtonListener(DB, artistTable, artistMergeField, artistData));
        // As with albums, merge and rename are one listener class with different text fields.
        genreMergeButton.addActionListener(new MergeGenresButtonListener(DB, genreTable, genreMergeField, genreData));
        genreRenameButton.addActionListener(new MergeGenresButtonListener(DB, genreTable, genreRenameField, genreData));

        // Listens for component events on exportLog rather than document events.
        exportLog.addComponentListener(new LogTextAddedListener(exportLog));
        // The five check boxes are passed in the order files, albums, artists, songs, genres.
        cleanButton.addActionListener(new CleanDBButtonListener(lang, DB, delFiles, delAlbums, delArtists, delSongs, delGenres, cleanLog));
    }

    /**
     * Builds a song check box listener over the full shared set of song filter controls; callers
     * differ only in the three flags.
     */
    private CheckBoxChangeListenerSong songFilter(boolean upartist, boolean upalbum, boolean upgenre) {
        return new CheckBoxChangeListenerSong(lang, DB, songTable, songArtistBox, songAlbumBox, songGenreBox,
                songArtistCheck, songAlbumCheck, songGenreCheck, songData, upartist, upalbum, upgenre);
    }

    /**
     * Like songFilter, with the name of the box that fired added as source.
     */
    private JTableCBChangeSongEdit songBoxFilter(String source, boolean upartist, boolean upalbum, boolean upgenre) {
        return new JTableCBChangeSongEdit(lang, DB, source, songArtistBox, songAlbumBox, songGenreBox,
                songArtistCheck, songAlbumCheck, songGenreCheck, songTable, songData, upartist, upalbum, upgenre);
    }

    public static void main(String[] args) {
        // The frame is built and shown on the event dispatch thread, where Swing components are
        // meant to be created.
        SwingUtilities.invokeLater(() -> new MainFrame().setVisible(true));
    }
}
