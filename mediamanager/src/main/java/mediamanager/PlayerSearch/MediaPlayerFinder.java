/*
 * Base for search threads that each check the locations from index start (inclusive) to end
 * (exclusive). Found players go into a list model shared for display and a shared media list, with
 * acquireAccess and releaseAccess from JMedThread around the writes.
 */
package mediamanager.PlayerSearch;

import java.util.ArrayList;

import javax.swing.DefaultListModel;

import mediamanager.utils.CommonAccessHandler;
import mediamanager.utils.JMedThread;

abstract class MediaPlayerFinder extends JMedThread
{
    protected DefaultListModel defaultListModel;
    protected ArrayList mediaList;
    protected int start,end;
    
    protected MediaPlayerFinder(CommonAccessHandler commonAccessHandler,DefaultListModel defaultListModel,ArrayList mediaList,int start, int end)
    {
        super(commonAccessHandler);
        this.defaultListModel = defaultListModel;
        this.mediaList = mediaList;
        this.start = start;
        this.end = end;
    }

    abstract void getMediaPlayers();

    abstract boolean isMediaPlayer(Object path);
}
