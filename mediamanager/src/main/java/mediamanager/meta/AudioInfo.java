package mediamanager.meta;

import java.io.File;

/**
 * This Class collects the metadata of an audio file into an array.
 * The metadata itself is read through Generalmeta (jaudiotagger).
 * Empty values are replaced by "unknown", an empty title by the file name.
 */
public class AudioInfo {
	private meta Filemeta; //metadata reader of the current file
	/**
	 * Slot order is 0 track, 1 title, 2 album, 3 artist, 4 year, 5 bitrate, 6 length, 7 disc, 8
	 * composer, 9 comment, 10 genre. Readers index by position.
	 */
	Object[] MediaInfo=new Object[11];
	File audiofile;

	/**
	 * With this constructor every slot stays null until update is called.
	 */
	public AudioInfo() {
		
	}

	public AudioInfo(File f) {
		audiofile=f;
		Filemeta=new Generalmeta(f.getPath());
		BuildInfo();
		
	}
	
	/**
	 * Empty text becomes "unknown" and an empty title becomes the file name. Bitrate and length
	 * are stored as given.
	 */
	private void BuildInfo(){
		MediaInfo[0]=Filemeta.getTracknum();	
		if(Filemeta.getTracknum().equals("")){
			MediaInfo[0]="unknown";
		}
		MediaInfo[1]=Filemeta.getTitle();
		if(Filemeta.getTitle().equals("")){
			MediaInfo[1]=audiofile.getName();
		}
		MediaInfo[2]=Filemeta.getAlbum();
		if(Filemeta.getAlbum().equals("")){
			MediaInfo[2]="unknown";
		}
		MediaInfo[3]=Filemeta.getArtist();
		if(Filemeta.getArtist().equals("")){
			MediaInfo[3]="unknown";
		}
		MediaInfo[4]=Filemeta.getYear();
		if(Filemeta.getYear().equals("")){
			MediaInfo[4]="unknown";
		}
		MediaInfo[5]=Filemeta.getBitrate();
		MediaInfo[6]=Filemeta.getTracklength();
		MediaInfo[7]=Filemeta.getDiscnum();
		if(Filemeta.getDiscnum().equals("")){
			MediaInfo[7]="unknown";
		}
		MediaInfo[8]=Filemeta.getComposer();
		if(Filemeta.getComposer().equals("")){
			MediaInfo[8]="unknown";
		}
		MediaInfo[9]=Filemeta.getComment();
		if(Filemeta.getComment().equals("")){
			MediaInfo[9]="unknown";
		}
		MediaInfo[10]=Filemeta.getGenre();
		if(Filemeta.getGenre().equals("")){
			MediaInfo[10]="unknown";
		}
	}
	
	/*
	 * updates object creates new one
	 */
	public void update(File f){
		audiofile=f;
		Filemeta=new Generalmeta(f.getPath());
		BuildInfo();
	}
	
	/**
	 * This is the same array that update refills, so a held reference sees the new file.
	 */
	public Object[] getInfo() {
		return MediaInfo;
	}
}
