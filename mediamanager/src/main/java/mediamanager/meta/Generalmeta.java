/*
 * Fills the inherited metadata fields from the tag and audio header of the file opened by the
 * superclass constructor, which runs before this body. Each field is set once here by its own
 * private reader, so the getters later return only these stored values. When the tag or header
 * cannot be obtained, the readers fall back to "unknown" or -1. A reader that throws
 * UnsupportedOperationException is replaced by a fixed default for that field.
 */
package mediamanager.meta;

import org.jaudiotagger.audio.AudioHeader;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;

public class Generalmeta extends meta {

	AudioHeader audhead;
	Tag tag;
	
	public Generalmeta(String Audiofile) {
		super(Audiofile);
		// If the superclass could not read the file, file is null and this call throws; the catch
		// then sets both to null so every reader takes its fallback path.
		try {
			tag=file.getTag();
			audhead=file.getAudioHeader();
		} catch (Exception e) {
			tag=null;
			audhead=null;
		}
		
		try{
			Artist=readArtist();
		}catch (UnsupportedOperationException ue) {
			Artist="unidentifiable Artist";
		}
		try{
			Album=readAlbum();
		}catch (UnsupportedOperationException ue) {
			Album="unidentifiable Album";
		}
		try{
			Title=readTitle();
		}catch (UnsupportedOperationException ue) {
			Title="unidentifiable Title";
		}
		try{
			Comment=readComment();
		}catch (UnsupportedOperationException ue) {
			Comment="unidentifiable Comment";
		}
		try{
			Year=readYear();
		}catch (UnsupportedOperationException ue) {
			Year="2150";
		}
		try{
			Track=readTrack();
		}catch (UnsupportedOperationException ue) {
			Track="-1";
		}
		try{
			DiscNum=readDISCno();
		}catch (UnsupportedOperationException ue) {
			DiscNum="-1";
		}
		try{
			Composer=readComposer();
		}catch (UnsupportedOperationException ue) {
			Composer="unidentifiable Composer";
		}
		try {
			Tracklength=readTrackLength();
		}catch (UnsupportedOperationException ue) {
			Tracklength=0;
		}
		try{
			Genre=readGenre();
		}catch (UnsupportedOperationException ue) {
			Genre="unidentifiable Genre";
		}
		try {
			Bitrate=readBitrate();
		}catch (UnsupportedOperationException ue) {
			Bitrate=0;
		}
	}
	
	private String readArtist(){
		if(tag==null)return "unknown";
		return tag.getFirst(FieldKey.ARTIST);
	}
	private String readAlbum(){
		if(tag==null)return "unknown";
		return tag.getFirst(FieldKey.ALBUM);
	}
	private String readTitle(){
		if(tag==null)return "unknown";
		return tag.getFirst(FieldKey.TITLE);
	}
	private String readComment(){
		if(tag==null)return "unknown";
		return tag.getFirst(FieldKey.COMMENT);
	}
	private String readYear(){
		if(tag==null)return "unknown";
		return tag.getFirst(FieldKey.YEAR);
	}
	private String readTrack(){
		if(tag==null)return "unknown";
		return tag.getFirst(FieldKey.TRACK);
	}
	private String readDISCno(){
		if(tag==null)return "unknown";
		return tag.getFirst(FieldKey.DISC_NO);
	}
	private String readComposer(){
		if(tag==null)return "unknown";
		return tag.getFirst(FieldKey.COMPOSER);
	}
	/**
	 * The length comes from the audio header, not the tag, so it is -1 only when the header is
	 * missing.
	 */
	private int readTrackLength(){
		if(audhead==null)return -1;
		return audhead.getTrackLength();
	}
	private String readGenre(){
		if(tag==null)return "unknown";
		return tag.getFirst(FieldKey.GENRE);
	}
	private int readBitrate(){
		if(audhead==null)return -1;
		String ret=audhead.getBitRate();
		// A header value such as "~128" becomes "128" before parsing, giving 128.
		ret=ret.replaceAll("~", "");
		return Integer.parseInt(ret);
	}
}
