/*
 * Sets the texts of a fixed set of Swing buttons, labels and checkboxes from the language held in
 * a MainLang. The constructor pulls each component by its array position out of a
 * ComponentContainer and stores it with the MainLang. Starting the thread runs setLang, which
 * calls updateGUIElements; that method looks up each langfields key with lang.getWord and writes
 * the result with setText. When the thread is started with start(), these setText calls run on
 * this thread rather than on the Swing event thread.
 */
package mediamanager.Threads;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JToggleButton;

import mediamanager.Language.MainLang;
import mediamanager.Language.langfields;
import mediamanager.utils.ComponentContainer;

/**
 * Thread to set the texts of the window elements
 * based on the new language
 */

public class ChangeLangThread extends Thread{
    /**
     * Every text that updateGUIElements writes comes from this MainLang. The language is therefore
     * fixed by the object passed to the constructor, and nothing else here chooses it.
     */
    MainLang lang;
    String newlang;
    /**
     * The component fields are assigned only in the constructor. They hold the window's own
     * component objects, so setText on a field changes what the window shows.
     */
    JButton searchplayerbutton;
    JToggleButton extendGUI;
    JLabel foundMediaplayer;
    JLabel exportedsongs;
    JLabel editsongsArtistFilter;
    JLabel editsongsAlbumFilter;
    JLabel editsongsGenreFilter;
    JCheckBox editsongsArtistcb;
    JCheckBox editsongsAlbumcb;
    JCheckBox editsongsGenrecb;
    JLabel editsongsdetailTitle;
    JLabel editsongsdetailAlbum;
    JLabel editsongsdetailArtist;
    JLabel editsongsdetailGenre;
    JLabel editsongsdetailYear;
    JButton editsongsdetailBtn;
    JCheckBox editalbumsArtistFilter;
    JLabel editalbumsMergeTo;
    JLabel editalbumsChangeName;
    JButton editalbumsMergeBtn;
    JButton editalbumsSaveChanges;
    JLabel editgenresMergeTo;
    JLabel editgenresChangeName;
    JButton editgenresMergeBtn;
    JButton editgenresSaveChanges;
    JLabel extrasMusicExportLog;
    JLabel extrasCleanDB;
    JCheckBox extrasDelFiles;
    JCheckBox extrasDelAlbums;
    JCheckBox extrasDelArtists;
    JCheckBox extrasDelSongs;
    JCheckBox extrasDelGenres;
    
	/**
	 * Components are taken by position, so the container's array order must match this list
	 * exactly. It needs at least 32 entries, and a component of another type at any index throws
	 * ClassCastException.
	 */
	public ChangeLangThread(MainLang in_lang,ComponentContainer inCompsC){
        // The array is read only once, here. After that, run and updateGUIElements work only
        // through the fields filled below.
        Component[] inComps = inCompsC.getComponents();
		lang = in_lang;
		// Indices 0 to 3 are the drop-box components: the search button, the extended-GUI toggle
		// and two labels.
		searchplayerbutton = (JButton) inComps[0];
		extendGUI = (JToggleButton) inComps[1];
		foundMediaplayer = (JLabel) inComps[2];
		exportedsongs = (JLabel) inComps[3];
		// Indices 4 to 15 are the edit-songs components.
		editsongsArtistFilter = (JLabel) inComps[4];
		editsongsAlbumFilter = (JLabel) inComps[5];
		editsongsGenreFilter = (JLabel) inComps[6];
		editsongsArtistcb = (JCheckBox) inComps[7];
		editsongsAlbumcb = (JCheckBox) inComps[8];
		editsongsGenrecb = (JCheckBox) inComps[9];
		editsongsdetailTitle = (JLabel) inComps[10];
		editsongsdetailAlbum = (JLabel) inComps[11];
		editsongsdetailArtist = (JLabel) inComps[12];
		editsongsdetailGenre = (JLabel) inComps[13];
		editsongsdetailYear = (JLabel) inComps[14];
		editsongsdetailBtn = (JButton) inComps[15];
		// Indices 16 to 20 are the edit-albums components.
		editalbumsArtistFilter = (JCheckBox) inComps[16];
		editalbumsMergeTo = (JLabel) inComps[17];
		editalbumsChangeName = (JLabel) inComps[18];
		editalbumsMergeBtn = (JButton) inComps[19];
		editalbumsSaveChanges = (JButton) inComps[20];
		// Indices 21 to 24 are the edit-genres components.
		editgenresMergeTo = (JLabel) inComps[21];
		editgenresChangeName = (JLabel) inComps[22];
		editgenresMergeBtn = (JButton) inComps[23];
		editgenresSaveChanges = (JButton) inComps[24];
		// Indices 25 to 31 are the extras and cleaning components.
		extrasMusicExportLog = (JLabel) inComps[25];
		extrasCleanDB = (JLabel) inComps[26];
		extrasDelFiles = (JCheckBox) inComps[27];
		extrasDelAlbums = (JCheckBox) inComps[28];
		extrasDelArtists = (JCheckBox) inComps[29];
		extrasDelSongs = (JCheckBox) inComps[30];
		extrasDelGenres = (JCheckBox) inComps[31];
		
	}
	/**
	 * The texts are applied once per thread start, using the MainLang given to the constructor.
	 */
	public void run(){
		setLang();
	}
	/**
	 * setLang only forwards to updateGUIElements, so each start applies the whole set of texts in
	 * one pass.
	 */
	private void setLang(){
		updateGUIElements();
	}
	/**
	 * Setting the new text for the GUI elements
	 */
	private void updateGUIElements(){
		//Text for all components
        searchplayerbutton.setText(lang.getWord(langfields.DropBox_button_searchmediaplayer));
        // The toggle text depends on the button's current state, so the key is chosen from
        // isSelected() when the language changes. A later toggle needs its own text update.
        if(extendGUI.isSelected()){
        	extendGUI.setText(lang.getWord(langfields.DropBox_button_extendedGUI_set));
        }else{
        	extendGUI.setText(lang.getWord(langfields.DropBox_button_extendedGUI_unset));
        }
        // Each line below pairs one stored component with one langfields key. A null field throws
        // NullPointerException, and the components after it keep their old text.
        foundMediaplayer.setText(lang.getWord(langfields.DropBox_label_foundmediaplayer));
        exportedsongs.setText(lang.getWord(langfields.DropBox_label_exported));
        editsongsArtistFilter.setText(lang.getWord(langfields.EGUI_EditSongs_label_showalbumsfrom));
        editsongsAlbumFilter.setText(lang.getWord(langfields.EGUI_EditSongs_label_showsongsfromalbum));
        editsongsGenreFilter.setText(lang.getWord(langfields.EGUI_EditSongs_label_showsongsfromgenre));
        // The three song-filter checkboxes sit at indices 7 to 9, right after their three labels
        // at 4 to 6, and take the matching only-from-this keys.
        editsongsArtistcb.setText(lang.getWord(langfields.EGUI_EditSongs_checkbox_onlyfromthisartist));
        editsongsAlbumcb.setText(lang.getWord(langfields.EGUI_EditSongs_checkbox_onlyfromthisalbum));
        editsongsGenrecb.setText(lang.getWord(langfields.EGUI_EditSongs_checkbox_onlyfromthisgenre));
        editsongsdetailTitle.setText(lang.getWord(langfields.EGUI_EditSongs_label_detail_title));
        editsongsdetailAlbum.setText(lang.getWord(langfields.EGUI_EditSongs_label_detail_album));
        editsongsdetailArtist.setText(lang.getWord(langfields.EGUI_EditSongs_label_detail_artist));
        editsongsdetailGenre.setText(lang.getWord(langfields.EGUI_EditSongs_label_detail_genre));
        editsongsdetailYear.setText(lang.getWord(langfields.EGUI_EditSongs_label_detail_year));
        editsongsdetailBtn.setText(lang.getWord(langfields.EGUI_EditSongs_button_updatedetails));
        // The album filter is a checkbox (index 16), so it takes the EditAlbums checkbox key, not
        // a label key like the song filters.
        editalbumsArtistFilter.setText(lang.getWord(langfields.EGUI_EditAlbums_checkbox_onlyfromthisartist));
        editalbumsMergeTo.setText(lang.getWord(langfields.EGUI_EditAlbums_label_mergeTo));
        editalbumsChangeName.setText(lang.getWord(langfields.EGUI_EditAlbums_label_changeName));
        editalbumsMergeBtn.setText(lang.getWord(langfields.EGUI_EditAlbums_button_merge));
        editalbumsSaveChanges.setText(lang.getWord(langfields.EGUI_EditAlbums_button_update));
        // The genre components follow the same layout as the album ones: two labels, then a merge
        // button and a save button, each with its EditGenres key.
        editgenresMergeTo.setText(lang.getWord(langfields.EGUI_EditGenres_label_mergeTo));
        editgenresChangeName.setText(lang.getWord(langfields.EGUI_EditGenres_label_changeName));
        editgenresMergeBtn.setText(lang.getWord(langfields.EGUI_EditGenres_button_merge));
        editgenresSaveChanges.setText(lang.getWord(langfields.EGUI_EditGenres_button_update));
        // Index 25 is the export log label and index 26 is the clean-DB label. The five checkboxes
        // that follow take the delete-option keys.
        extrasMusicExportLog.setText(lang.getWord(langfields.EGUI_Extras_label_log));
        extrasCleanDB.setText(lang.getWord(langfields.EGUI_Extras_label_cleanDB));
        // The delete checkboxes are taken in container order: files, albums, artists, songs,
        // genres, at indices 27 to 31. Swapping two of them in the container would swap their
        // texts.
        extrasDelFiles.setText(lang.getWord(langfields.EGUI_Extras_checkbox_delfiles));
        extrasDelAlbums.setText(lang.getWord(langfields.EGUI_Extras_checkbox_delalbums));
        extrasDelArtists.setText(lang.getWord(langfields.EGUI_Extras_checkbox_delartist));
        extrasDelSongs.setText(lang.getWord(langfields.EGUI_Extras_checkbox_delsong));
        extrasDelGenres.setText(lang.getWord(langfields.EGUI_Extras_checkbox_delgenre));
	}
}
