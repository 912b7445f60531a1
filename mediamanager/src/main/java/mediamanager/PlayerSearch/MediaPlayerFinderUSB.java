/*
 * Thread that checks a slice of drive roots for players by reading a fixed iam.php path on each
 * drive through FileReaderutil.readFile. A drive counts as a player when a reader comes back and
 * reading finishes without an IOException, and the last line read becomes the name. Each find is
 * added to the list model as "name : drive" and to mediaList as a MediaPlayer whose IP field holds
 * the drive root, both inside one acquire and release.
 */
package mediamanager.PlayerSearch;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.DefaultListModel;

import mediamanager.utils.CommonAccessHandler;
import mediamanager.utils.FileReaderutil;

public class MediaPlayerFinderUSB extends MediaPlayerFinder
{
    private Object[] Drives;
    private String TempName;

    public MediaPlayerFinderUSB(CommonAccessHandler commonAccessHandler,Object[] Drives,DefaultListModel dlm,ArrayList MediaList,int start, int end)
    {
        super(commonAccessHandler,dlm,MediaList,start,end);
        this.Drives = Drives;
    }
    
    public void run()
    {
        getMediaPlayers();
    }
    
    protected void getMediaPlayers()
    {
        // isMediaPlayer sets TempName as a side effect, so it has to be called before the name is
        // used for the display text and the MediaPlayer.
        for(int i = start;i<end;i++)
        {
            System.out.println("scanning Drive"+Drives[i]);
            if(isMediaPlayer(Drives[i]))
            {
                System.out.println(TempName+" "+Drives[i]+" is MediaPlayer");
                MediaPlayer current = new MediaPlayer(Drives[i],TempName);
                acquireAccess();
                defaultListModel.addElement(current.getName()+" : "+current.getIP());
                mediaList.add(current);
                releaseAccess();
            }
        }
    }
    
    protected boolean isMediaPlayer(Object path)
    {
        // The root already ends in a slash, so "E:/" gives
        // "E:/LocalStorages/hdd1/.http/htdocs/iam.php".
        String path2 = path+ "LocalStorages/hdd1/.http/htdocs/iam.php";
        BufferedReader MRead;
            
        MRead = FileReaderutil.readFile(path2);
        if(MRead != null)
        {
            String line;
            try 
            {
                while ((line = MRead.readLine()) != null) 
                {
                    // Only the last line survives; an empty file still counts as a player and
                    // keeps the name from the previous drive, or null on the first find.
                    TempName = line;  
                }
                MRead.close();
            }
            catch (IOException e) 
            {
                e.printStackTrace();
                return false;
            }
        }
        else
            return false;
        return true;
    }
}
