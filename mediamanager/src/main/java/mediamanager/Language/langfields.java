/*
 * Declares the keys for all translated text. MainLang.getWord takes one of these constants and
 * returns what the current Language object gives for it through getLangField. The keys cover GUI
 * labels and buttons, tooltips, table column names and cleaning log lines. Adding a constant adds
 * no text by itself, because the wording comes from the Language implementations. Renaming or
 * removing one breaks, at compile time, any code that names it.
 */
package mediamanager.Language;

/*
*
* These are the fields for the language support.
*
* Naming is like this:
* <JComponent> _ <what label belongs to the component> _ <detail>
* e.g.: 
* DropBox_button_searchmediaplayer
* JLabel for mediaplayer list would be like:
* DropBox_label_foundmediaplayer
*/
public enum langfields {
    // Normal GUI
    DropBox_button_searchmediaplayer,
    /**
     * The _unset and _set constants give one button two texts, one for each state of the extended
     * GUI.
     */
    DropBox_button_extendedGUI_unset,
    DropBox_button_extendedGUI_set,
    /**
     * The same progress bar has two texts, one while searching and one while exporting.
     */
    DropBox_progbar_searching,
    DropBox_progbar_exporting,
    DropBox_label_foundmediaplayer,
    DropBox_label_exported,
    
    // Extended GUI
    // tab: EditSongs
    EGUI_EditSongs_label_showalbumsfrom,
    EGUI_EditSongs_label_showsongsfromalbum,
    EGUI_EditSongs_label_showsongsfromgenre,
    EGUI_EditSongs_label_suggestions,
    EGUI_EditSongs_label_detail_title,
    EGUI_EditSongs_label_detail_album,
    EGUI_EditSongs_label_detail_artist,
    EGUI_EditSongs_label_detail_genre,
    EGUI_EditSongs_label_detail_year,    
    EGUI_EditSongs_button_updatedetails,
    EGUI_EditSongs_checkbox_onlyfromthisartist,
    EGUI_EditSongs_checkbox_onlyfromthisalbum,
    EGUI_EditSongs_checkbox_onlyfromthisgenre,    
    //tab: Edit Albums
    EGUI_EditAlbums_label_changeName,
    EGUI_EditAlbums_label_mergeTo,
    EGUI_EditAlbums_checkbox_onlyfromthisartist,
    EGUI_EditAlbums_button_merge,
    EGUI_EditAlbums_button_update,
    // tab: Edit Genres
    EGUI_EditGenres_label_mergeTo,
    EGUI_EditGenres_label_changeName,
    EGUI_EditGenres_button_merge,
    EGUI_EditGenres_button_update,
    // tab: Extras
    EGUI_Extras_label_log,
    /**
     * There are five delete checkboxes, one for each kind of record that database cleaning can
     * remove. They match the five Start/End log pairs below.
     */
    EGUI_Extras_label_cleanDB,
    EGUI_Extras_checkbox_delfiles,
    EGUI_Extras_checkbox_delalbums,
    EGUI_Extras_checkbox_delartist,
    EGUI_Extras_checkbox_delsong,
    EGUI_Extras_checkbox_delgenre,
    EGUI_Extras_button_cleanDB,
    
    // ToolTips
    ToolTip_DropArea_Drop_deactivated,
    /**
     * The tooltips here and in the groups below mostly come in activated/deactivated pairs, so a
     * component can show different help for each of its states.
     */
    ToolTip_DropArea_Drop_activated,
    ToolTip_DropArea_MediaPlayer_activated,
    ToolTip_DropArea_MediaPlayer_deactivated,
    ToolTip_ExtendGUI_activated,
    ToolTip_ExtendGUI_deactivated,
    // EditSongs ToolTips
    ToolTip_EditSongs_ArtistCheckBox_activated,
    ToolTip_EditSongs_ArtistCheckBox_deactivated,
    ToolTip_EditSongs_AlbumCheckBox_activated,
    ToolTip_EditSongs_AlbumCheckBox_deactivated,
    ToolTip_EditSongs_GenreCheckBox_activated,
    ToolTip_EditSongs_GenreCheckBox_deactivated,
    ToolTip_EditSongs_UpdateDetails_button,
    // EditAlbums ToolTips
    ToolTip_EditAlbums_AlbumCheckBox_activated,
    ToolTip_EditAlbums_AlbumCheckBox_deactivated,
    ToolTip_EditAlbums_MergeToLabel,
    ToolTip_EditAlbums_MergeToButton,
    ToolTip_EditAlbums_RenameAlbum,
    ToolTip_EditAlbums_SaveChangesButton,
    // EditGenres ToolTips
    ToolTip_EditGenres_MergeToLabel,
    ToolTip_EditGenres_MergeToButton,
    ToolTip_EditGenres_RenameLabel,
    ToolTip_EditGenres_SaveChangesButton,
    // Extras ToolTips
    ToolTip_Extras_DeleteFiles,
    ToolTip_Extras_DeleteAlbums,
    ToolTip_Extras_DeleteArtists,
    ToolTip_Extras_DeleteSongs,
    ToolTip_Extras_DeleteGenres,
    ToolTip_Extras_GoButton,
    
    // Columns for the JTables
    ColumnName_Title,
    /**
     * These are the header names for the four song table columns.
     */
    ColumnName_Artist,
    ColumnName_Album,
    ColumnName_Genre,
    
    // LogInfo
    // CleanDB
    DBCleaning_LogInfo_DelFilesStart,
    DBCleaning_LogInfo_DelFilesEnd,
    DBCleaning_LogInfo_DelSongsStart,
    DBCleaning_LogInfo_DelSongsEnd,
    DBCleaning_LogInfo_DelAlbumsStart,
    DBCleaning_LogInfo_DelAlbumsEnd,
    DBCleaning_LogInfo_DelArtistsStart,
    DBCleaning_LogInfo_DelArtistsEnd,
    DBCleaning_LogInfo_DelGenresStart,
    DBCleaning_LogInfo_DelGenresEnd,
    /**
     * NothingSelected covers a cleaning run with no checkbox ticked, and Start and End frame the
     * whole run.
     */
    DBCleaning_LogInfo_NothingSelected,
    DBCleaning_LogInfo_Start,
    DBCleaning_LogInfo_End
    
    
}
