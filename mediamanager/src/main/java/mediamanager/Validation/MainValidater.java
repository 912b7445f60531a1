/*
 * Resolves artist, album and genre names to row IDs by delegating to the three validators and
 * remembering the last ID of each kind.
 */
package mediamanager.Validation;

import mediamanager.SQlite.SQLiteDatabaseManager;

public class MainValidater {
    private SQLiteDatabaseManager DB;
    private int lastAlbumID;
    private int lastArtistID;
    private int lastGenreID;
    private AlbumValidater albumValidater;
    private ArtistValidater artistValidater;
    private GenreValidater genreValidater;

    public MainValidater(SQLiteDatabaseManager DB){
        this.DB=DB;
    }

    /**
     * Uses lastArtistID from the most recent createArtist() call, so the artist must be resolved
     * first; before any such call, lastArtistID holds the int default of 0.
     */
    public int createAlbum(String Name){
        albumValidater = new AlbumValidater(Name,lastArtistID,DB);
        lastAlbumID=albumValidater.getAlbumID();
        return lastAlbumID;
    }

    public int createArtist(String Name){
        artistValidater=new ArtistValidater(Name,DB);
        lastArtistID=artistValidater.getArtistID();
        return lastArtistID;
    }

    public int createGenre(String Name){
        genreValidater=new GenreValidater(Name,DB);
        lastGenreID=genreValidater.getGenreID();
        return lastGenreID;
    }
}
