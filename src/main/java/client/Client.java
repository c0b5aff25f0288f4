/*
 * Console client that connects to the server when it is constructed, then reads command lines from
 * standard input, turns each into a Request and sends it over a blocking socket channel, printing
 * the decoded Response. Script lines go through ExecuteScriptFileNameCommand, which yields a list
 * of requests sent one after another. Other lines go through CommandUtils, which may return null
 * to skip sending. Each send waits for its full reply before the next line is read, so requests
 * and responses stay paired in order, and typing exit closes the channel and ends the loop.
 */
package client;

import client.Commands.CommandUtils;
import client.Commands.ExecuteScriptFileNameCommand;

import common.ByteUtils.ByteUtils;
import common.messages.Request;
import common.messages.Response;

import java.io.EOFException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.logging.Logger;

public class Client
{
    /**
     * Opened once by tryToConnect and shared by every send and read; closed only when the user
     * types exit.
     */
    private SocketChannel channel;
    private final static Logger log = Logger.getLogger(Client.class.getName());

    /**
     * Throws a RuntimeException when every connection attempt fails, so a constructed Client
     * always holds an open channel.
     */
    public Client()
    {
        if(tryToConnect())
        {
            System.out.println("Connected to server!");
            log.info("Клиент соединился с сервером");
        }
        else
        {
            throw new RuntimeException("Failed to connect to server!");
        }
    }

    public void startClient()
    {
        Scanner scanner = new Scanner(System.in);
        String inputCommand = "";
        while (true)
        {
            inputCommand = scanner.nextLine();


            if(inputCommand.equals("exit"))
            {
                log.info("программа завершила работу");
                System.out.println("Program stopped!");
                close();
                break;
            }
            // Any line containing execute_script, not only one starting with it, takes this path;
            // the second space-separated word is used as the script name.
            if(inputCommand.contains("execute_script"))
            {
                String[] words = inputCommand.split(" ");
                if(words.length < 2)
                {
                    System.err.println("Invalid argument!");
                    continue;
                }
                List<Request> requests = ExecuteScriptFileNameCommand.execute(words[1]);
                for(Request request : requests)
                {
                    sendMessage(request);
                }
                continue;
            }
            Request request = CommandUtils.execute(inputCommand);
            if(request == null)
                continue;

            sendMessage(request);
        }
    }

    private void sendMessage(Request request)
    {
        // Fixed 100,000-byte buffer per request; reading stops once it is full, and decoding works
        // on whatever arrived.
        ByteBuffer buffer = ByteBuffer.allocate(100 * 1000);
        try
        {
            System.out.println("sending request to server...");
            channel.write(ByteBuffer.wrap(ByteUtils.toByte(request)));
            buffer.clear();
            getMessage(buffer);
            // Decodes from the whole backing array, trailing zero bytes included, and casts the
            // result to Response.
            Response response = (Response)ByteUtils.fromBytes(buffer.array());
            System.out.println(response.getAnswer());
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    private void close()
    {
        try
        {
            channel.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    private void getMessage(ByteBuffer buffer) throws IOException 
    {
        // One response may take several reads: read until its bytes decode whole.
        int count;
        do
        {
            // A zero-byte read retries after a one-second pause instead of spinning.
            while ((count = channel.read(buffer)) == 0)
            {
                try
                {
                    System.out.println("waiting server response...");
                    Thread.sleep(1000);
                } catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
            if (count == -1)
            {
                throw new EOFException("Server closed the connection!");
            }
        }
        while (buffer.hasRemaining() && !isWhole(buffer));
    }

    /**
     * Tries to deserialize only the bytes received so far; an EOFException means the stream ended
     * early, so more bytes are needed. Other IOExceptions propagate up to sendMessage.
     */
    private static boolean isWhole(ByteBuffer buffer) throws IOException
    {
        try
        {
            ByteUtils.fromBytes(Arrays.copyOf(buffer.array(), buffer.position()));
            return true;
        }
        catch (EOFException e)
        {
            return false;
        }
    }


    private boolean tryToConnect()
    {
        // Up to five attempts with a two-second pause after each failure, so about ten seconds
        // pass before giving up; an interrupt during a pause gives up at once.
        int attempts = 5;
        while (attempts-- > 0)
        {
            try
            {
                System.out.println("Trying to connect to server...");
                channel = SocketChannel.open(new InetSocketAddress("localhost", 8888));
                return true;
            }
            catch (IOException e)
            {
                log.info("нет соединения с сервером");
                try
                {
                    Thread.sleep(2000);
                } catch (InterruptedException ex)
                {
                    return false;
                }
            }
        }
        return false;
    }
}
