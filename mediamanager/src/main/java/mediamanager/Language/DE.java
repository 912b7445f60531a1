/*
 * Fills the German text table inherited from Language, one string per slot, so that getLangField
 * returns German labels, tooltips, column headers and log messages. The slots set here are exactly
 * the ones the switch in Language reads: 0 to 36, 50 to 78, 90 to 93 and 100 to 112. Umlauts are
 * written as Unicode escapes, so the text does not depend on the encoding of the source file.
 */
package mediamanager.Language;

public class DE extends Language
{
	/**
	 * Runs after the Language constructor has allocated the 150-slot array, so every index written
	 * here, up to 112, is in bounds.
	 */
	public DE()
	{
			// Slots 0 to 6 serve the main window: slot 1 is shown while the extended GUI is not
			// set and slot 2 while it is, and slots 3 and 4 are progress bar states.
			langfields_2[0]		= "nach Mediaplayern suchen";
			
			langfields_2[1]		= "erweitern";
			langfields_2[2]		= "verkleinern";
						
			langfields_2[3]		= "sucht";
			langfields_2[4]		= "wird exportiert";
			langfields_2[5]		= "gefundene Mediaplayer";
			langfields_2[6]		= "exportiert";
			
			// Slots 7 to 10 are labels of the song editor; the three filter labels end with a
			// colon because a value follows them.
			langfields_2[7]		= "Alben anzeigen von:";
			langfields_2[8]		= "Songs anzeigen aus Album:";
			langfields_2[9]		= "Songs anzeigen aus Genre:";
			langfields_2[10]	= "Vorschl\u00e4ge";
			
			// Form labels of the song detail view, kept apart from the table column headers in
			// slots 90 to 93.
			langfields_2[11]	= "Songtitel";
			langfields_2[12]	= "Album";
			langfields_2[13]	= "K\u00fcnstler";
			langfields_2[14]	= "Genre";
			langfields_2[15]	= "Jahr";
			
			langfields_2[16]	= "Song aktualisieren";
			langfields_2[17]	= "Nur Songs dieses K\u00fcnstlers anzeigen";
			langfields_2[18]	= "Nur Songs dieses Albums anzeigen";
			langfields_2[19]	= "Nur Songs dieses Genre anzeigen";
			
			// The album editor puts renaming in slot 20 and merging in slot 21, the reverse of the
			// genre editor in slots 25 and 26, which matches the mapping in Language.
			langfields_2[20]	= "Albumname \u00e4ndern in:";
			langfields_2[21]	= "Alben zusammenf\u00fchren zu:";
			langfields_2[22]	= "Nur Alben dieses K\u00fcnstlers anzeigen:";
			langfields_2[23]	= "Alben zusammenf\u00fchren";
			langfields_2[24]	= "Album umbenennen";
			
			langfields_2[25]	= "Genres zusammenf\u00fchren zu:";
			langfields_2[26]	= "Genrename \u00e4ndern in:";
			langfields_2[27]	= "Genres zusammenf\u00fchren";
			langfields_2[28]	= "Genre umbennen";
			
			// Slots 31 to 35 are the cleaning checkboxes in the order files, albums, artists,
			// songs, genres; the tooltips in slots 73 to 77 follow the same order.
			langfields_2[29]	= "Musikexportlog:";
			langfields_2[30]	= "Datenbank bereinigen:";
			langfields_2[31]	= "Dateien l\u00f6schen die nicht mit der Datenbank verkn\u00fcpft sind";
			langfields_2[32]	= "Alben l\u00f6schen die nicht mit einem Song verkn\u00fcpft sind";
			langfields_2[33]	= "K\u00fcnstler l\u00f6schen die nicht mit einem Song verkn\u00fcpft";
			langfields_2[34]	= "Songs l\u00f6schen die nicht mit Dateien verkn\u00fcpft sind";
			langfields_2[35]	= "Genres l\u00f6schen die nicht mit Songs verkn\u00fcpft sind";	
			langfields_2[36]	= "Datenbank bereinigen";
			
			// Slots 50 and 51 describe the drop area without and with a selected player, and slots
			// 52 and 53 describe the player search before and during a search.
			langfields_2[50]	= "Die Dropfunktionalit\u00e4t ist momentan deaktiviert, da kein Mediaplayer ausgew\u00e4hlt wurde";			
			langfields_2[51]	= "Hier k\u00f6nnen sie Dateien ablegen und so auf den ausgew\u00e4hlten Mediaplayer verschieben";			
			langfields_2[52]	= "Klicken sie hier um nach in ihrem Netzwerk verf\u00fcgbaren Mediaplayern zu suchen";
			langfields_2[53]	= "Es ist momentan eine Suche im Gang. Eine Liste mit verf\u00fcgbaren Mediaplayern ist erst verf\u00fcgbar wenn die Suche abgeschlossen ist.";
			
			langfields_2[54]	= "Klicken sie hier um die erweiterten Funktionalit\u00e4ten des Programms einzublenden";
			langfields_2[55]	= "Klicken sie hier um erweiterte Funktionalit\u00e4ten auszublenden";
			
			// For each filter checkbox the deactivated tooltip comes first, then the text for the
			// activated state.
			langfields_2[56]	= "Sie m\u00fcssen diesen Filter aktivieren, damit nur Alben des K\u00fcnstlers den sie gew\u00e4hlt haben angezeigt werden";
			langfields_2[57]	= "K\u00fcnstlerfilter deaktivieren";
			langfields_2[58]	= "Sie m\u00fcssen diesen Filter aktivieren, damit nur Songs aus diesem Album angezeigt werden";
			langfields_2[59]	= "Albumfilter deaktivieren";
			langfields_2[60]	= "Sie m\u00fcssen diesen Filter aktivieren, damit nur songs aus diesem Genre angezeigt werden";
			langfields_2[61]	= "Genrefilter deaktivieren";
			
			langfields_2[62]	= "Hier klicken um den betreffenden Song zu aktualisieren";
			
			langfields_2[63]	= "Sie m\u00fcssen diesen Filter aktivieren, damit nur Alben des gew\u00e4hlten K\u00fcnstlers angezeigt werden.";
			langfields_2[64]	= "Albumfilter deaktivieren";
			
			// The embedded \n breaks the tooltip into two lines.
			langfields_2[65]	= "Geben sie hier den Namen f\u00fcr das Album an zu dem die Alben zusammengef\u00fchrt werden sollen. \n Existiert das Album bereits werden die Songs der gew\u00e4hlten Alben dem Album zugeordnet. ";
			langfields_2[66]	= "Hier klicken um die gew\u00e4hlten Alben zu verschmelzen";
			langfields_2[67]	= "Geben sie hier den neuen Albumnamen ein";
			langfields_2[68]	= "Hier klicken um den Albumnamen zu aktualisieren";
			
			langfields_2[69]	= "Geben sie hier den Namen f\u00fcr das Genre an zu dem die Genres zusammengef\u00fchrt werden sollen. \n Existiert das Album bereits werden die Songs der gew\u00e4hlten Alben dem Album zugeordnet.";
			langfields_2[70]	= "Hier klicken um die gew\u00e4hlten Genres zu verschmelzen";
			langfields_2[71]	= "Geben sie hier den neuen Genrenamen ein";
			langfields_2[72]	= "Hier klicken um den Genrenamen zu aktualisieren";
			
			// One tooltip per cleaning option, matching the checkboxes in slots 31 to 35, plus
			// slot 78 for the start button.
			langfields_2[73]	= "Wenn diese Option gew\u00e4hlt ist wird das Programm alle Musikdateien aus dem Musikverzeichnis des Mediaplayers l\u00f6schen, die nicht in seiner Datenbank verf\u00fcgbar sind.";
			langfields_2[74]	= "Wenn diese Option gew\u00e4hlt ist wird das Programm alle Alben l\u00f6schen, die mit keinem Song zugeordnet sind.";
			langfields_2[75]	= "Wenn diese Option gew\u00e4hlt ist wird das Programm alle K\u00fcnstler l\u00f6schen, die keinem Song zugeordnet sind.";
			langfields_2[76]	= "Wenn diese Option gew\u00e4hlt ist wird das Programm alle Songs l\u00f6schen f\u00fcr die keine Musikdatei vorliegt.";
			langfields_2[77]	= "Wenn diese Option gew\u00e4hlt ist wird das Programm alle Genres l\u00f6schen, die keinem Song zugeordnet sind";
			langfields_2[78]	= "Hier klicken um den Reinigungsvorgang zu starten";
			
			langfields_2[90]	= "Song";
			langfields_2[91]	= "K\u00fcnstler";
			langfields_2[92]	= "Album";
			langfields_2[93]	= "Genre";
			
			// Cleaning log messages come in start and end pairs per phase; start lines end in one
			// newline and end lines in two, so the appended log leaves a blank line between
			// phases.
			langfields_2[100]	= "Beginne Musikdateien f\u00fcr die kein Eintrag in der Datenbank besteht zu l\u00f6schen...\n";
			langfields_2[101]	= "L\u00f6schen von Musikdateien f\u00fcr die kein Eintrag in der Datenbank besteht abgeschlossen!\n\n";	
			langfields_2[102]	= "Beginne Musiktitel ohne Musikdateien aus der Datenbank zu l\u00f6schen...\n";
			langfields_2[103]	= "L\u00f6schen von Musiktiteln f\u00fcr die keine Musikdateien bestehen abgeschlossen!\n\n";	
			langfields_2[104]	= "Beginne Alben ohne Musiktitel aus der Datenbank zu l\u00f6schen...\n";
			langfields_2[105]	= "L\u00f6schen von Alben ohne Musiktitel abgeschlossen!\n\n";	
			langfields_2[106]	= "Beginne K\u00fcnstler ohne Musiktitel aus der Datenbank zu l\u00f6schen...\n";
			langfields_2[107]	= "L\u00f6schen von K\u00fcnstlern ohne Musiktitel abgeschlossen!\n\n";	
			langfields_2[108]	= "Beginne Genres ohne Musiktitel aus der Datenbank zu l\u00f6schen...\n";
			langfields_2[109]	= "L\u00f6schen von Genres ohne Musiktitel abgeschlossen!\n\n";	
			langfields_2[110]	= "Es wurde keine Aktion gew\u00e4hlt!\n\n";	
			langfields_2[111]	= "Beginne Aufr\u00e4umvorgang...\n\n";	
			langfields_2[112]	= "Aufr\u00e4umvorgang abgeschlossen!";			
	};
	
	
	
};
