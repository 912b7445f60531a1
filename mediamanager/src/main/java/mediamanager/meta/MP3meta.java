/*
 * Reads artist, album, title, track length and year of an MP3 file opened by the superclass. The
 * text fields come from ID3v2 frames when that tag exists and from ID3v1 otherwise. The ID3v2 flag
 * set in the constructor decides which tag every reader uses. Comment, track, disc, composer,
 * genre and bitrate are not assigned here.
 */
package mediamanager.meta;

import org.jaudiotagger.audio.mp3.MP3AudioHeader;
import org.jaudiotagger.audio.mp3.MP3File;
import org.jaudiotagger.tag.id3.AbstractID3v2Tag;
import org.jaudiotagger.tag.id3.ID3v1Tag;

public class MP3meta extends meta {

		/**
		 * Field initializers run after the superclass constructor returns, so file already holds
		 * what it read; the cast requires that object to be an MP3File.
		 */
		MP3File mp3f=(MP3File) file;
		MP3AudioHeader audioHeader=mp3f.getMP3AudioHeader();
		boolean ID3v2;
		AbstractID3v2Tag ID3v2tag;
		ID3v1Tag ID3v1tag;
		
		public MP3meta(String Audiofile) {
			super(Audiofile);
	        // ID3v2 wins when present. ID3v1 is read only when it is absent, and then ID3v2tag
	        // stays null. A file with neither tag reads as an empty ID3v1 tag.
	        if(mp3f.hasID3v2Tag()){
	        	ID3v2=true;
	        	ID3v2tag=mp3f.getID3v2Tag();
	        }
	        else{
	        	ID3v2=false;
	        	ID3v1tag=mp3f.hasID3v1Tag() ? mp3f.getID3v1Tag() : new ID3v1Tag();
	        }
	        
	        Artist=readArtist();
	        Album=readAlbum();
	        Title=readTitle();
	        Tracklength=readTrackLength();
	        Year=readYear();
		}
		
		private String readArtist(){
			if(ID3v2){ 	
				return ID3v2tag.getFirst("TPE1");
			}
			return ID3v1tag.getFirstArtist();
		}
		
		private String readAlbum(){
			if(ID3v2){
				return ID3v2tag.getFirst("TALB");
			}
			return ID3v1tag.getFirstAlbum();
		}
		
		private String readTitle(){
			if(ID3v2){
				return ID3v2tag.getFirst("TIT2");
			}
			return ID3v1tag.getFirstTitle();
		}
		private long readBitrate(){
			return audioHeader.getBitRateAsNumber();
		}
		private int readTrackLength(){
			return audioHeader.getTrackLength();
		}
		
		private String readYear(){
			if(ID3v2){
				return ID3v2tag.getFirst("TDRC");
			}else{
				return ID3v1tag.getFirstYear();
			}
		}
}
