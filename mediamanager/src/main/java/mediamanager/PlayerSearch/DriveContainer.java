/*
 * Holds the Windows-style drive roots A:/ through Z:/ as 26 entries in letter order, built once in
 * the constructor. getDrives returns the internal array itself, so every caller shares it and a
 * change made through one caller is seen by all.
 */
package mediamanager.PlayerSearch;

public class DriveContainer
{
    private Object[] Drives;
    
    public DriveContainer()
    {
        buildDrives();
    }
    
    public Object[] getDrives()
    {
        return Drives;
    }
    
    private void buildDrives()
    {
        // Each root ends in a slash because MediaPlayerFinderUSB appends a relative path straight
        // onto it, for example "E:/" + "LocalStorages/...".
        Drives = new Object[26];
        Drives[0] = "A:/";
        Drives[1] = "B:/";
        Drives[2] = "C:/";
        Drives[3] = "D:/";
        Drives[4] = "E:/";
        Drives[5] = "F:/";
        Drives[6] = "G:/";
        Drives[7] = "H:/";
        Drives[8] = "I:/";
        Drives[9] = "J:/";
        Drives[10] = "K:/";
        Drives[11] = "L:/";
        Drives[12] = "M:/";
        Drives[13] = "N:/";
        Drives[14] = "O:/";
        Drives[15] = "P:/";
        Drives[16] = "Q:/";
        Drives[17] = "R:/";
        Drives[18] = "S:/";
        Drives[19] = "T:/";
        Drives[20] = "U:/";
        Drives[21] = "V:/";
        Drives[22] = "W:/";
        Drives[23] = "X:/";
        Drives[24] = "Y:/";
        Drives[25] = "Z:/";
    }
}
