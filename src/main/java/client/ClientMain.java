/*
 * Starts the client: main builds one Client and runs its startClient loop.
 */
package client;

public class ClientMain
{
    public static void main(String[] args)
    {
        Client client = new Client();
        client.startClient();
    }
}
