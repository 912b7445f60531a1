/*
 * Derives a song's metadata from where a file sits: the file name gives the song and extension,
 * and the names of its ancestor folders fill year, genre, artist or album. Level i in the
 * definition's names is read from the folder i+1 steps above the file, so level 0 is the parent
 * and level 1 the grandparent. All of the work runs once in the constructor through gather, and
 * the getters only report, turning any field left unset into "unknown". For
 * /music/Rock/SomeArtist/SomeAlbum/Track.mp3 with names album, artist, genre and three active
 * levels, album is SomeAlbum, artist SomeArtist, genre Rock and year unknown.
 */
package mediamanager.Import.FileStructureMode;

import java.io.File;

public class FileStructureInformationGatherer {
    
    private FileStructureDefinition definition; //the definition of the structure of the initial directory
    private String levels[];                    //the names of the definated levels
    private boolean active[];                   //to know if a level is activated
    
    private String song, 
                   year, 
                   genre, 
                   artist, 
                   album, 
                   extension;   //the informations that will be gathered;
    private File basefile;      //file for wich the informations will be gathered
    
    /**
     * Used as a depth: levels 0 to fileLevels-1 are read in index order, whichever rows were
     * actually ticked.
     */
    private int fileLevels;     //number of activated levelschecks
    
    /**
     * The definition must already hold its names and count. f needs at least two ancestor folders,
     * because gather reads the grandparent's name unconditionally.
     */
    public FileStructureInformationGatherer(FileStructureDefinition def, File f){
        if (def == null)
            System.out.println(" Definition fehlerhaft");
        definition = def;
        active = definition.getActive();
        levels = definition.getVals();
        basefile = f;
        fileLevels = definition.getActiveCount();
        
        gather();
    }
    
    
    
    
    private void gather()
    {
        
        //first gather the file informations
        
        String     basename  = basefile.getName();
        // The last dot splits the name, so Live.At.Home.flac gives the song Live.At.Home and the
        // extension flac.
        int          lastindex = basename.lastIndexOf(".");
        
        song                 = basename.substring(0, lastindex);
        extension            = basename.substring(lastindex+1, basename.length());
        
        
        //get the levelfolders the slow way call file.getParentFile nodes in tree per level high, same for names
        
        File         folder1  = basefile.getParentFile();
        File          folder2  = folder1.getParentFile();
        // The grandparent's name is read before fileLevels is checked, so it must exist even when
        // only one level is active.
        String       level2Value = folder2.getName();
        File          folder3  = folder2.getParentFile();
        // Guarded against a missing great-grandparent; folders 3 and 4 are fetched again below
        // only when those levels are used.
        File          folder4   = folder3 == null ? null : folder3.getParentFile();
        
        
        //now get the datas from the levels
        
         //Level 0 then Level1
        System.out.println("Level 0 is: " + levels[0]);
        System.out.println("Level 1 is: " + levels[1]+ "(Level2Value: " + level2Value + ")");
        //get value from Level 0 anyway
        switch(levels[0]) {
                        case "year":
                            year = folder1.getName();
                            break;
                        case "genre":
                            genre = folder1.getName();
                            break;
                        case "artist":
                            artist = folder1.getName();
                            break;
                        case "album":
                            album = folder1.getName();
                            break;
                        default:
                            break;
        }
        //get value from Level 1 if existent
        System.out.println("FileLevels: " + fileLevels);
        // Each deeper level runs only when the count reaches it; for example fileLevels 2 reads
        // levels 0 and 1 and ignores levels 2 and 3.
        if (fileLevels>1)
        {
                 System.out.println("level 1 is: " + levels[1] );
                 switch(levels[1]) {
                    case "year": 
                        year = level2Value;
                        break;
                    case "genre": 
                        genre = level2Value;
                        break;
                    case "artist":
                        artist = level2Value;
                        break;
                    case "album":
                        album = level2Value;
                        break;
                    default:
                        break;
                 }
                 
                //Level 2
                //get value from Level 2 if existent
                 if (fileLevels>2)
                 {
                    folder3 = folder2.getParentFile();
                    switch(levels[2]) {
                        case "year":
                            year = folder3.getName();
                            break;
                        case "genre":
                            genre = folder3.getName();
                            break;
                        case "artist":
                            artist = folder3.getName();
                            break;
                        case "album":
                            album = folder3.getName();
                            break;
                        default:
                            break;
                    }
                    
                    //Level 3 if existent
                    //get value from Level 3 if existent
                     if (fileLevels > 3)
                     {
                        folder4 = folder3.getParentFile();
                        switch(levels[3]) {
                            case "year":
                                year = folder4.getName();
                                break;
                            case "genre":
                                genre = folder4.getName();
                                break;
                            case "artist":
                                artist = folder4.getName();
                                break;
                            case "album":
                                album = folder4.getName();
                                break;
                            default:
                                break;
                        }  
                     }
                 }
        }
        
    }
    
    /**
     * None of the getters returns null: an unset field reads as unknown.
     */
    public String getSong()
    {
        if (song == null) 
            return "unknown";
        else 
            return song;
    }
    
    public String getYear()
    {
        if (year == null) 
            return "unknown";
        else 
            return year;
    }
    
    public String getGenre()
    {
        if (genre == null) 
            return "unknown";
        else 
            return genre;
    }
    
     public String getArtist()
    {
        if (artist == null) 
            return "unknown";
        else 
            return artist;
    }
    
    public String getAlbum()
    {
        if (album == null) 
            return "unknown";
        else 
            return album;
    }
    
    public String getExtension()
    {
        if (extension == null) 
            return "unknown";
        else 
            return extension;
    }
     
}
