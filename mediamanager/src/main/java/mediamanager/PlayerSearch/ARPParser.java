/*
 * Produces candidate IP addresses for the player search. getIps delegates to getNetworkIps, which
 * takes the local host address and lists the same prefix with every final number from 1 to 254
 * except the host's own. executeCommand and ParseResult form a separate path: one starts an
 * external command and returns its output stream, and the other collects every space-separated
 * word containing a dot.
 */
package mediamanager.PlayerSearch;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.ArrayList;

public class ARPParser
{

    Runtime rt;
    Process proc;
    Object[] ResultArray;

    /**
     * Starts the process and returns its standard output without waiting for it to finish; the
     * Runtime and Process are kept in fields. Any exception is printed and gives null.
     */
    private InputStream executeCommand(String[] com)
    {
        try
        {
            rt = Runtime.getRuntime();
            proc = rt.exec(com);
            InputStream Res = proc.getInputStream();
            return Res;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    private ArrayList ParseResult(InputStream in)
    {
        BufferedReader commandReader = new BufferedReader(new InputStreamReader(in));
        String line;
        ArrayList<String> ret = new ArrayList<String>();
        try
        {    
            while((line=commandReader.readLine()) != null)
            {
                String[] linewords = line.split(" ");
                for(int i = 0;i<linewords.length;i++)
                {
                    if(linewords[i].contains("."))
                    {
                        System.out.println(linewords[i]);
                        ret.add(linewords[i]);
                    }
                }
            }
            return ret;
        }catch(Exception e){e.printStackTrace();return null;}
    }

    public Object[] getIps()
    {
        return getNetworkIps();
    }
    
    // every address of the local /24 network except the own one, none when the own address is unknown
    public Object[] getNetworkIps() 
    {
        // One slot for each final number from 1 to 254.
        Object[] possible = new Object[254];
        String IP = "";
        try
        {
            InetAddress ip = InetAddress.getLocalHost();
           IP = ip.getHostAddress();
        }
        catch(Exception e){e.printStackTrace();return new Object[0];}
        
        String MainIP = IP.substring(0,IP.lastIndexOf(".")+1);
        String subIP = IP.substring(IP.lastIndexOf(".")+1,IP.length());
        System.out.println("SUBIP "+subIP);
        int found = 0;
        
        for(int i = 1;i<255;i++)
        {
            if(!subIP.equals("" + i)) 
            {
                System.out.println(MainIP + i);
                // Once the host's own number has been passed, each entry shifts down one slot:
                // with own number 23, address .24 goes into index 22.
                possible[i-found-1] = MainIP+i;
            }
            else
            {
                found = 1;
            }
        }
        // the own address (1 to 254) left one slot empty
        return java.util.Arrays.copyOf(possible, 254 - found);
    }
}
