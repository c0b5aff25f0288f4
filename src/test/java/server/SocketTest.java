package server;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import client.Client;
import server.collection.CollectionKeeper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SocketTest {
    @TempDir
    Path folder;

    @Test
    void serverLoadsTheFileAndAnswersTheClient() throws Exception {
        CollectionKeeper.getCollection().clear();
        Path file = Files.writeString(folder.resolve("organizations.csv"),
                "1,Horns,10.5,20.0,2024-3-15,150000.0,Horns Full,120,PUBLIC,Lenina,19010203,5,6.5,7,Moscow\n" +
                "2,Broken,10.5,20.0,2024-3-15,150000.0,Broken Full,120,PUBLIC,Lenina,190,5,6.5,7,Moscow\n");
        Server server = new Server(file.toString());
        assertEquals(1, CollectionKeeper.getCollection().getAllElements().size());
        Thread serving = new Thread(() -> {
            try {
                server.startWorking();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        serving.start();

        InputStream console = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            System.setIn(new TypedInput("show", "exit"));
            System.setOut(new PrintStream(printed, true, "UTF-8"));
            new Client().startClient();
            serving.join(5000);
        } finally {
            System.setIn(console);
            System.setOut(out);
        }
        assertTrue(printed.toString("UTF-8").contains("name=Horns"));
    }
}
