package mediamanager.meta;

import java.io.File;

import mediamanager.utils.Except;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;

/**
 * Abstract class to implement metadata classes such as Mp3meta
 *
 */
public abstract class meta {
	
	/*
	 * The AudioFile Object, that is manipulated through all the meta classes
	 */
	protected AudioFile file;
	
	//these are the basic metadata values filled in by the subclasses
	protected String Artist;
	protected String Title;
	protected String Album;
	protected String Year;
	protected String Comment;
	protected String Track;
	protected String DiscNum;
	protected String Composer;
	protected String Genre;
	/**
	 * Tracklength and Bitrate start at 0 and the strings at null until a subclass sets them.
	 */
	protected int Tracklength;
	protected int Bitrate;
	
	
	/**
	 * creates AudioFile object which is interacted with in all subclasses
	 * 
	 * @param audf - the filepath to be read
	 */
	public meta(String audf){
	        File in=new File(audf);
			// On failure the trace is printed and file stays null, so subclasses must cope with a
			// null file.
			try {
				 file = AudioFileIO.read(in);
			} catch (Exception e) {
				System.out.println(Except.stack2string(e));
			}
	}
	public String getArtist() {
		return Artist;
	}
	
	public String getTitle(){
		return Title;
	}
	public int getBitrate(){
		return Bitrate;
	}
	public String getAlbum(){
		return Album;
	}
	public int getTracklength(){
		return Tracklength;
	}
	public String getYear() {
		return Year;
	}
	public String getTracknum() {
		return Track;
	}	
	public String getDiscnum() {
		return DiscNum;
	}
	public String getComposer() {
		return Composer;
	}
	public String getComment() {
		return Comment;
	}
	public String getGenre() {
		return Genre;
	}
}
