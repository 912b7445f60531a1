package mediamanager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Scanner;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;

/** Test data shared by the tests: a player folder laid out as stubs/player.py does it, and tagged WAV files. */
public class TestPlayer {

	/** Lays out dir as a player's drive: iam.php holding name, and .DB/.songs.db made from the shipped schema. */
	public static File makePlayer(File dir, String name) throws Exception {
		File htdocs = new File(dir, "LocalStorages/hdd1/.http/htdocs");
		htdocs.mkdirs();
		new File(dir, ".DB").mkdirs();
		try (FileWriter w = new FileWriter(new File(htdocs, "iam.php"))) {
			w.write(name + "\n");
		}
		try (InputStream in = TestPlayer.class.getResourceAsStream("/mediamanager/SQlite/schema.sql");
				Scanner schema = new Scanner(in, "UTF-8").useDelimiter(";");
				Connection con = DriverManager.getConnection("jdbc:sqlite:" + dir.getPath() + "/.DB/.songs.db");
				Statement st = con.createStatement()) {
			while (schema.hasNext()) {
				String sql = schema.next().trim();
				if (!sql.isEmpty()) {
					st.executeUpdate(sql);
				}
			}
		}
		return dir;
	}

	/** Writes a short silent mono 16 bit WAV at the given sample rate (which sets its bitrate) and tags it. */
	public static File writeWav(File f, String title, String artist, String album, String genre, String year,
			float sampleRate) throws Exception {
		f.getParentFile().mkdirs();
		int frames = (int) sampleRate / 10;
		AudioFormat format = new AudioFormat(sampleRate, 16, 1, true, false);
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[frames * 2]), format, frames),
				AudioFileFormat.Type.WAVE, f);
		AudioFile audio = AudioFileIO.read(f);
		Tag tag = audio.getTagOrCreateAndSetDefault();
		tag.setField(FieldKey.TITLE, title);
		tag.setField(FieldKey.ARTIST, artist);
		tag.setField(FieldKey.ALBUM, album);
		tag.setField(FieldKey.GENRE, genre);
		tag.setField(FieldKey.YEAR, year);
		audio.commit();
		return f;
	}
}
