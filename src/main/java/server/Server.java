/*
 * Single-client server: the constructor binds the fixed port and loads the collection from the CSV
 * file named at startup, then startWorking accepts one connection and answers requests until the
 * client disconnects. Each request is read into a fixed buffer, decoded, dispatched to
 * CommandUtils, and its serialized Response is written and flushed before the next read, so
 * replies stay in request order. A separate console thread, running alongside the request loop,
 * lets the operator type save.
 */
package server;

import common.ByteUtils.ByteUtils;
import common.data.Organization;
import common.messages.Request;
import common.messages.Response;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.List;
import java.util.Scanner;

import server.Commands.CommandUtils;
import server.Commands.SaveCommand;
import server.collection.CollectionKeeper;
import server.utils.CsvFileUtils;

public class Server
{
    /**
     * Public and static, and overwritten by each constructor call; it holds the file name the
     * collection was loaded from.
     */
    public static String FILE_NAME;
    private ServerSocketChannel serverChannel;
    private SocketChannel client;
    private OutputStream write;
    private InputStream read;

    public Server(String filename) throws IOException
    {
        FILE_NAME = filename;
        this.serverChannel = ServerSocketChannel.open();
        this.serverChannel.socket().bind(new InetSocketAddress(8888));
        System.out.println("Server started...");
        initializeCollection();
    }

    public void startWorking() throws IOException
    {
        // Blocks until the first client connects; only this one connection is served, and the
        // server shuts down when it ends.
        this.client = serverChannel.accept();
        this.write = new BufferedOutputStream(client.socket().getOutputStream());
        read = new BufferedInputStream(client.socket().getInputStream());
        // console thread: lets the server operator type "save"
        Thread thread = new Thread(() -> {
            Scanner scanner = new Scanner(System.in);
            String command = "";
            // Loops forever; any console line other than save is ignored.
            while (true){
                command = scanner.nextLine();
                if(command.equals("save")){
                    SaveCommand saveCommand = new SaveCommand();
                    saveCommand.execute(null);
                }
            }
        });
        thread.start();
        try
        {
            // Each read is decoded as one complete Request, and the buffer is reused across
            // iterations without clearing.
            byte[] buff = new byte[100 * 1000];
            while (true)
            {
                Request request;

                // End of stream means the client disconnected, which ends the loop and runs the
                // cleanup.
                if (read.read(buff) == -1)
                    break;
                request = (Request) ByteUtils.fromBytes(buff);
                System.out.println("Received Request from client with command " + request.getCommand());
                Response response = CommandUtils.execute(request);
                System.out.println("Sending Response to client");
                // Flushing sends the buffered bytes at once, since the client waits for this reply
                // before sending more.
                this.write.write(ByteUtils.toByte(response));
                this.write.flush();
                System.out.println("Response was send to client");
            }

        }
        catch (Exception e)
        {
            // Any failure, such as a decode error or a bad cast, ends the session after printing
            // the trace.
            e.printStackTrace();
        }
        finally
        {
            serverChannel.close();

            client.close();
            read.close();

            write.flush();
            write.close();
        }
    }

    private void initializeCollection()
    {
        System.out.println("Load records from file " + FILE_NAME);
        try
        {
            // An unreadable file only prints a message, and the server still starts.
            List<Organization> organizations = CsvFileUtils.parseFromFile(FILE_NAME);
            CollectionKeeper collectionKeeper = CollectionKeeper.getCollection();
            for(Organization organization : organizations)
            {
                collectionKeeper.add(organization);
            }
            System.out.println("Collection was loaded successfully!");
        }
        catch (IOException e)
        {
            System.out.println("Cannot read from file " + FILE_NAME);
        }
    }
}
