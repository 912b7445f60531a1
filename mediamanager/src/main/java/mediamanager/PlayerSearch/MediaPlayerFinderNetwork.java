/*
 * Thread that probes a slice of IP addresses for players by reading path + "/iam.php" through
 * FileReaderutil.readURL. An address counts as a player when a reader comes back and reading
 * finishes without an IOException, and the last line read becomes the player's name. Each find is
 * added to the list model as "name : ip" and to mediaList as a MediaPlayer, both inside one
 * acquire and release.
 */
package mediamanager.PlayerSearch;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.DefaultListModel;

import mediamanager.utils.CommonAccessHandler;
import mediamanager.utils.FileReaderutil;

public class MediaPlayerFinderNetwork extends MediaPlayerFinder
{
    private Object[] IPs;
    private String TempName;
    
    public MediaPlayerFinderNetwork(CommonAccessHandler commonAccessHandler,Object[] ip,DefaultListModel defaultListModel,ArrayList mediaList,int start, int end)
    {
        super(commonAccessHandler,defaultListModel,mediaList,start,end);
        IPs = ip;
    }
    
    public void run()
    {
        getMediaPlayers();
    }
    
    /**
     * isMediaPlayer must run before TempName is read, because it writes the name into that field;
     * the name is then used for the display text and the MediaPlayer.
     */
    protected void getMediaPlayers()
    {
        for(int i = start;i<end;i++)
        {
            System.out.println("scanning IP "+IPs[i]);
            if(isMediaPlayer(IPs[i]))
            {
                System.out.println(TempName+" "+IPs[i]+" is MediaPlayer");
                MediaPlayer current = new MediaPlayer(IPs[i],TempName);
                acquireAccess();
                defaultListModel.addElement(current.getName()+" : "+current.getIP());
                mediaList.add(current);
                releaseAccess();
            }
        }
    }
    
    /**
     * An empty response still counts as a player but leaves TempName unchanged, so the player gets
     * the previous address's name, or null on the first find.
     */
    protected boolean isMediaPlayer(Object path)
    {
        BufferedReader MRead;
            
        MRead = FileReaderutil.readURL(path+"/iam.php");
        if(MRead != null)
        {
            String line;
            try 
            {
                while ((line = MRead.readLine()) != null) 
                {
                   // Every line overwrites the name, so only the last line of the response is
                   // kept.
                   TempName = line;  
                   System.out.println(line);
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
