package mediamanager.Threads;

public class ValueUpdateThreadSongView extends Thread {

    /**
     * Constructor
     */
    ValueUpdateThreadSongView() {

    }

    @Override
    public void run() {

    }

}
