/*
 * Fills the English text table inherited from Language in its constructor, using the same slot
 * numbers as the German table, so getLangField returns the English form of each key. It sets the
 * slots the switch reads, from 0 to 36, 50 to 78, 90 to 93 and 100 to 112, and leaves every other
 * slot of the 150 null.
 */
package mediamanager.Language;

public class EN extends Language
{
	/**
	 * Writes into the array allocated by the Language constructor, which runs first; the highest
	 * slot used, 112, stays below its size.
	 */
	public EN()
	{

		langfields_2[0]		= "search for Mediaplayers";
		
		// Slot 1 is mapped to the extended GUI in its unset state and slot 2 to its set state, so
		// the button reads "expand" until the extended view is shown.
		langfields_2[1]		= "expand";
		langfields_2[2]		= "shrink";
					
		langfields_2[3]		= "searching";
		langfields_2[4]		= "exporting";

		langfields_2[5]		= "found mediaplayers";
		langfields_2[6]		= "exported";
		
		// Slots 7 to 9 label the filters of the song editor, and slot 10 heads the suggestions
		// list.
		langfields_2[7]		= "show albums from:";
		langfields_2[8]		= "show songs from album:";
		langfields_2[9]		= "show songs from genre:";
		langfields_2[10]	= "Suggestions";
		
		// Labels of the song detail form; the table column headers are separate strings in slots
		// 90 to 93.
		langfields_2[11]	= "Title";
		langfields_2[12]	= "Album";
		langfields_2[13]	= "Artist";
		langfields_2[14]	= "Genre";
		langfields_2[15]	= "Year";
		
		// Slot 17 is mapped to the artist checkbox of the song editor.
		langfields_2[16]	= "Update Song";
		langfields_2[17]	= "Only show albums from this artist";
		langfields_2[18]	= "Only show songs from this album";
		langfields_2[19]	= "Only show songs from this genre";
		
		// Album editing uses rename then merge in slots 20 and 21, while genre editing uses merge
		// then rename in slots 25 and 26.
		langfields_2[20]	= "change album name to:";
		langfields_2[21]	= "Merge Albums to:";
		langfields_2[22]	= "show only albums from this artist:";
		langfields_2[23]	= "Merge Albums";
		langfields_2[24]	= "rename album";

		langfields_2[25]	= "Merge Genres to:";
		langfields_2[26]	= "change genre name to:";
		langfields_2[27]	= "merge genres";
		langfields_2[28]	= "rename genre";
		
		// Slot 29 heads the export log, and slots 31 to 35 are the cleaning options in the order
		// files, albums, artists, songs, genres.
		langfields_2[29]	= "Music export log:";
		langfields_2[30]	= "clean database:";
		langfields_2[31]	= "delete files not associated with the database";
		langfields_2[32]	= "delete albums not associated with any song";
		langfields_2[33]	= "delete artists not associated with any song";
		langfields_2[34]	= "delete songs not associated with any files";
		langfields_2[35]	= "delete genres not associated with any song";	
		langfields_2[36]	= "clean database";

		// The drop area and player search tooltips are paired by state: 50 and 52 are shown while
		// the control is deactivated, 51 and 53 while it is activated.
		langfields_2[50]	= "currently the drop functionality is deactivated because no Mediaplayer is selected";
		langfields_2[51]	= "you can drop your music files here, thereby transfering them to the selected mediaplayer";
		langfields_2[52]	= "click to search for available Mediaplayers inside your current network or Mediaplayers connected to your computer";
		langfields_2[53]	= "Currently there is a search ongoing for any available Mediaplayers. A List will be presented as soon as the search shall be completed.";
		
		langfields_2[54]	= "click here to show additional functionality";
		langfields_2[55]	= "click here to hide additional functionality";
		
		// Each filter has a tooltip for its deactivated state followed by one for its activated
		// state.
		langfields_2[56]	= "you have to activate this filter in order to only be displayed songs from the selected artist";
		langfields_2[57]	= "deactivate artist filter";
		langfields_2[58]	= "you have to activate this filter in order to only be displayed songs from the selected album";
		langfields_2[59]	= "deactivate album filter";
		langfields_2[60]	= "you have to activate this filter in order to only be displayed songs from the selected genre";
		langfields_2[61]	= "deactivate genre filter";
			
		langfields_2[62]	= "click here to update the selected song";
			
		langfields_2[63]	= "you have to activate this Filter in order to only be displayed songs from the selected album";
		langfields_2[64]	= "deactivate album";
		
		// The \n splits the tooltip into two lines.
		langfields_2[65]	= "specify the name of the album you want to merge the selected albums to. \n If the specified album is already existant the songs of the selected albums will be assigned to this album, otherwise a new album will be created. ";
		langfields_2[66]	= "click here to merge the selected albums";
		langfields_2[67]	= "specify the new album name";
		langfields_2[68]	= "click here to rename the selected album";
		
		langfields_2[69]	= "Specify the name of the genre you want to merge the genres to. \n If the specified album is already existant the songs of the selected genres will be assigned to this album, otherwise a new genre will be created.";
		langfields_2[70]	= "click here to merge the selected genres";
		langfields_2[71]	= "specify the new genre name";
		langfields_2[72]	= "click here to rename the selected genre";
	
		// Tooltips 73 to 77 follow the order of the cleaning checkboxes in slots 31 to 35.
		langfields_2[73]	= "If this option is activated all music files, not assigned to its' database, inside the music directory of the media player will be deleted.";
		langfields_2[74]	= "If this option is activated all albums not assigned to any song will be deleted.";
		langfields_2[75]	= "If this option is activated all artists not assigned to any song will be deleted.";
		langfields_2[76]	= "If this option is activated all songs for which no music files are available will be deleted.";
		langfields_2[77]	= "If this option is activated all genres not assigned to any song will be deleted.";
		langfields_2[78]	= "click here to start the clean up";
		
		langfields_2[90]	= "song";
		langfields_2[91]	= "artist";
		langfields_2[92]	= "album";
		langfields_2[93]	= "genre";
			
		// Each cleaning phase has a start line ending in one newline and a finish line ending in
		// two, which separates the phases in the appended log.
		langfields_2[100]	= "Starting to delete files not associated with the database...\n";
		langfields_2[101]	= "Finished deleting files not associated with the database!\n\n";	
		langfields_2[102]	= "Starting to delete songs without music files...\n";
		langfields_2[103]	= "finished deleting songs without music files!\n\n";	
		langfields_2[104]	= "Starting to delete albums without songs...\n";
		langfields_2[105]	= "finished deleting albums without songs!\n\n";	
		langfields_2[106]	= "Starting to delete artists without songs...\n";
		langfields_2[107]	= "finished deleting artists without songs!\n\n";	
		langfields_2[108]	= "Starting to delete genres without songs...\n";
		langfields_2[109]	= "finished deleting genres without songs!\n\n";	
		langfields_2[110]	= "No action selected!\n\n";	
		langfields_2[111]	= "Starting to clean...\n\n";	
		langfields_2[112]	= "finished cleaning!\n\n";	
	};

	
	
};
