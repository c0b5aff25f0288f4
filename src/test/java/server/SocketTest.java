/*
 * Runs the real Client on the test thread against a local socket, feeding it typed lines through
 * TypedInput and capturing everything it prints. One test starts the real Server on a loaded CSV
 * file. The other acts as a bare server that sends its reply in two pieces.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import client.Client;
import common.ByteUtils.ByteUtils;
import common.messages.Response;
import server.collection.CollectionKeeper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SocketTest {
    @TempDir
    Path folder;

    /**
     * Types the lines at a client of the server on port 8888 and returns what the client printed.
     */
    static String typeAtClient(Thread serving, String... lines) throws Exception {
        // The real console streams are saved so that the finally block can restore them even if
        // the client throws.
        InputStream console = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        serving.start();
        try {
            // TypedInput answers only the thread that built it, here the test thread, so the
            // server's own console thread sees end of input.
            System.setIn(new TypedInput(lines));
            System.setOut(new PrintStream(printed, true, "UTF-8"));
            new Client().startClient();
            // Waits at most five seconds for the server side to finish, and the printed output is
            // returned either way.
            serving.join(5000);
        } finally {
            System.setIn(console);
            System.setOut(out);
        }
        return printed.toString("UTF-8");
    }

    @Test
    void serverLoadsTheFileAndAnswersTheClient() throws Exception {
        CollectionKeeper.getCollection().clear();
        Path file = Files.writeString(folder.resolve("organizations.csv"),
                "1,Horns,10.5,20.0,2024-3-15,150000.0,Horns Full,120,PUBLIC,Lenina,19010203,5,6.5,7,Moscow\n" +
                "2,Broken,10.5,20.0,2024-3-15,150000.0,Broken Full,120,PUBLIC,Lenina,190,5,6.5,7,Moscow\n");
        Server server = new Server(file.toString());
        // The second line's three-digit zip code is refused while loading, which leaves one
        // element.
        assertEquals(1, CollectionKeeper.getCollection().getAllElements().size());
        Thread serving = new Thread(() -> {
            try {
                server.startWorking();
            } catch (Exception e) {
                // A failure inside the server thread is rethrown there and ends only that thread;
                // it does not fail the test directly.
                throw new RuntimeException(e);
            }
        });
        assertTrue(typeAtClient(serving, "execute_script", "show", "exit").contains("name=Horns"));
    }

    @Test
    void clientWaitsForTheWholeResponse() throws Exception {
        Response response = new Response();
        response.setAnswer("Answer in two parts");
        byte[] bytes = ByteUtils.toByte(response);
        try (ServerSocket listening = new ServerSocket(8888)) {
            Thread serving = new Thread(() -> {
                try (Socket socket = listening.accept()) {
                    socket.getInputStream().read(new byte[100 * 1000]);
                    // Sending half the serialized reply, pausing, then sending the rest forces the
                    // client to assemble a response that arrives in more than one read. Example: a
                    // 101-byte reply goes out as 50 bytes, then 51.
                    socket.getOutputStream().write(bytes, 0, bytes.length / 2);
                    Thread.sleep(300);
                    socket.getOutputStream().write(bytes, bytes.length / 2, bytes.length - bytes.length / 2);
                    // Blocks until the client sends more or closes, so the connection stays open
                    // while the client reads.
                    socket.getInputStream().read();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            assertTrue(typeAtClient(serving, "info", "exit").contains("Answer in two parts"));
        }
    }
}
