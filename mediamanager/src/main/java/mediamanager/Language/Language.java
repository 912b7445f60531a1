/*
 * Provides the shared text table for the user interface: a subclass fills the 150-slot array in
 * its constructor, and getLangField turns a langfields key into one fixed slot of that array.
 * Callers ask the active Language instance for text by key, so the slot numbers here and in each
 * subclass must agree. Supporting a new key means adding a case here and filling its slot in every
 * subclass.
 */
package mediamanager.Language;

public abstract class Language
{

	/**
	 * Slots are grouped by use: 0 to 36 for control labels, 50 to 78 for tooltips, 90 to 93 for
	 * column headers and 100 to 112 for the cleaning log; the gaps between the groups are not read
	 * by getLangField.
	 */
	protected String[] langfields_2;
	
	/**
	 * Fixes the size at 150, so 149 is the highest usable slot; subclasses can write slots in
	 * their own constructors because this constructor runs before theirs.
	 */
	protected Language()
	{ langfields_2 = new String[150]; };
	
	/**
	 * Returns the slot mapped to the key without checking it, so a slot a subclass left unset
	 * comes back as null. For example, ColumnName_Album on EN reads slot 92 and returns "album".
	 */
	public String getLangField(langfields lf)
	{
		switch(lf)
		{
		case DropBox_button_searchmediaplayer:		return langfields_2[0];
		case DropBox_button_extendedGUI_unset:	 	return langfields_2[1];
		case DropBox_button_extendedGUI_set:		return langfields_2[2];
		case DropBox_progbar_searching:				return langfields_2[3];
		case DropBox_progbar_exporting:				return langfields_2[4];
		case DropBox_label_foundmediaplayer:		return langfields_2[5];
		case DropBox_label_exported:				return langfields_2[6];
		
		case EGUI_EditSongs_label_showalbumsfrom:	return langfields_2[7];
		case EGUI_EditSongs_label_showsongsfromalbum:	return langfields_2[8];
		case EGUI_EditSongs_label_showsongsfromgenre:	return langfields_2[9];
		case EGUI_EditSongs_label_suggestions:		return langfields_2[10];
		case EGUI_EditSongs_label_detail_title:		return langfields_2[11];
		case EGUI_EditSongs_label_detail_album:		return langfields_2[12];
		case EGUI_EditSongs_label_detail_artist:	return langfields_2[13];
		case EGUI_EditSongs_label_detail_genre:		return langfields_2[14];
		case EGUI_EditSongs_label_detail_year:		return langfields_2[15];
		case EGUI_EditSongs_button_updatedetails:	return langfields_2[16];
		case EGUI_EditSongs_checkbox_onlyfromthisartist:	return langfields_2[17];
		case EGUI_EditSongs_checkbox_onlyfromthisalbum:		return langfields_2[18];
		case EGUI_EditSongs_checkbox_onlyfromthisgenre:		return langfields_2[19];
		
		case EGUI_EditAlbums_label_changeName:		return langfields_2[20];
		case EGUI_EditAlbums_label_mergeTo:			return langfields_2[21];
		case EGUI_EditAlbums_checkbox_onlyfromthisartist:		return langfields_2[22];
		case EGUI_EditAlbums_button_merge:			return langfields_2[23];
		case EGUI_EditAlbums_button_update:			return langfields_2[24];
		
		// In the genre editor, merge-to maps to 25 and change-name to 26, the opposite order of
		// the album editor.
		case EGUI_EditGenres_label_mergeTo:			return langfields_2[25];
		case EGUI_EditGenres_label_changeName:		return langfields_2[26];
		case EGUI_EditGenres_button_merge:			return langfields_2[27];
		case EGUI_EditGenres_button_update:			return langfields_2[28];
		
		case EGUI_Extras_label_log:					return langfields_2[29];
		case EGUI_Extras_label_cleanDB:				return langfields_2[30];
		case EGUI_Extras_checkbox_delfiles:			return langfields_2[31];
		case EGUI_Extras_checkbox_delalbums:		return langfields_2[32];
		case EGUI_Extras_checkbox_delartist:		return langfields_2[33];
		case EGUI_Extras_checkbox_delsong:			return langfields_2[34];
		case EGUI_Extras_checkbox_delgenre:			return langfields_2[35];		
		case EGUI_Extras_button_cleanDB:			return langfields_2[36];
		
		// Drop area tooltips: 50 and 51 depend on whether a player is selected, and 52 and 53 on
		// whether a search is running.
		case ToolTip_DropArea_Drop_deactivated:		return langfields_2[50];
		case ToolTip_DropArea_Drop_activated:		return langfields_2[51];	
		case ToolTip_DropArea_MediaPlayer_deactivated:		return langfields_2[52];
		case ToolTip_DropArea_MediaPlayer_activated:		return langfields_2[53];
		
		case ToolTip_ExtendGUI_deactivated:			return langfields_2[54];
		case ToolTip_ExtendGUI_activated:			return langfields_2[55];
		
		// Each filter checkbox maps its deactivated state to an even slot and its activated state
		// to the next odd slot.
		case ToolTip_EditSongs_ArtistCheckBox_deactivated:	return langfields_2[56];
		case ToolTip_EditSongs_ArtistCheckBox_activated:	return langfields_2[57];
		case ToolTip_EditSongs_AlbumCheckBox_deactivated:	return langfields_2[58];
		case ToolTip_EditSongs_AlbumCheckBox_activated:		return langfields_2[59];
		case ToolTip_EditSongs_GenreCheckBox_deactivated:	return langfields_2[60];
		case ToolTip_EditSongs_GenreCheckBox_activated:		return langfields_2[61];
		case ToolTip_EditSongs_UpdateDetails_button:		return langfields_2[62];
		
		case ToolTip_EditAlbums_AlbumCheckBox_deactivated:	return langfields_2[63];
		case ToolTip_EditAlbums_AlbumCheckBox_activated:	return langfields_2[64];	
		case ToolTip_EditAlbums_MergeToLabel:				return langfields_2[65];
		case ToolTip_EditAlbums_MergeToButton:			return langfields_2[66];
		case ToolTip_EditAlbums_RenameAlbum:				return langfields_2[67];
		case ToolTip_EditAlbums_SaveChangesButton:			return langfields_2[68];
		
		case ToolTip_EditGenres_MergeToLabel:				return langfields_2[69];
		case ToolTip_EditGenres_MergeToButton:			return langfields_2[70];
		case ToolTip_EditGenres_RenameLabel:		return langfields_2[71];
		case ToolTip_EditGenres_SaveChangesButton:			return langfields_2[72];
		
		case ToolTip_Extras_DeleteFiles:				return langfields_2[73];
		case ToolTip_Extras_DeleteAlbums:			return langfields_2[74];
		case ToolTip_Extras_DeleteArtists:			return langfields_2[75];
		case ToolTip_Extras_DeleteSongs:			return langfields_2[76];
		case ToolTip_Extras_DeleteGenres:			return langfields_2[77];
		case ToolTip_Extras_GoButton:				return langfields_2[78];

		// Column headers use their own slots, so a table header can differ from the matching form
		// label in slots 11 to 14.
		case ColumnName_Title:				return langfields_2[90];
		case ColumnName_Artist:				return langfields_2[91];
		case ColumnName_Album:				return langfields_2[92];
		case ColumnName_Genre:				return langfields_2[93];
		
		// Start and end messages of each cleaning phase sit in consecutive slots, from 100 up to
		// the overall start and end messages in 111 and 112.
		case DBCleaning_LogInfo_DelFilesStart:		return langfields_2[100];
		case DBCleaning_LogInfo_DelFilesEnd:		return langfields_2[101]; 
		case DBCleaning_LogInfo_DelSongsStart:		return langfields_2[102];
		case DBCleaning_LogInfo_DelSongsEnd:		return langfields_2[103]; 		
		case DBCleaning_LogInfo_DelAlbumsStart:		return langfields_2[104];
		case DBCleaning_LogInfo_DelAlbumsEnd:		return langfields_2[105]; 	
		case DBCleaning_LogInfo_DelArtistsStart:		return langfields_2[106];
		case DBCleaning_LogInfo_DelArtistsEnd:		return langfields_2[107]; 
		case DBCleaning_LogInfo_DelGenresStart:		return langfields_2[108];
		case DBCleaning_LogInfo_DelGenresEnd:		return langfields_2[109]; 
		case DBCleaning_LogInfo_NothingSelected:		return langfields_2[110]; 
		case DBCleaning_LogInfo_Start:				return langfields_2[111];
		case DBCleaning_LogInfo_End:				return langfields_2[112];
		// Reached for any langfields value without a case above; it returns the same fixed
		// fallback text whatever the language of the subclass.
		default: 									return "undefinierter ProgrammString";
		}
	};

}
