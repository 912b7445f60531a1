/*
 * Pairs a found player's name with its location; the location is cast to String, so any other type
 * throws ClassCastException. The USB finder stores a drive root such as "E:/" here as the IP.
 */
package mediamanager.PlayerSearch;

public class MediaPlayer
{

    String IP;
    String Name;

    public MediaPlayer(Object Ip, String name)
    {
        IP = (String) Ip;
        Name = name;
    }

    public String getName()
    {
        return Name;
    }
    
    public String getIP()
    {
        return IP;
    }
    
}
