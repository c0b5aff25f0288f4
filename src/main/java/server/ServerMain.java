/*
 * Starts a server on the CSV file named by the first argument and serves one client session; an
 * IOException from setup or serving prints a message.
 */
package server;

import java.io.IOException;
import java.util.logging.Logger;

public class ServerMain
{
    private final static Logger log = Logger.getLogger(ServerMain.class.getName());
    public static void main(String[] args)
    {
        log.info("сервер запущен");
        try
        {
            Server server = new Server(args[0]);
            server.startWorking();
        }
        catch (IOException e){
            System.out.println("Something bad with creating server!");
        }
    }
}
