/*
 * Reads the file named by the request parameter into a list, one entry per line. A missing file
 * gets an error reply, and every other path returns null.
 */
package server.Commands;

import common.messages.Request;
import common.messages.Response;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class ExecuteScriptFileNameCommand implements Command{
    @Override
    public Response execute(Request param) {
        Response response = new Response();
        // A null request skips straight to the final null return.
        if (param != null) {
            File file = new File(param.getParam());
            if (!file.exists()) {
                System.out.println("File not exists!");
                response.setAnswer("File not exists!");
                return response;
            }

            Scanner scanner;
            try {
                scanner = new Scanner(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // The file existed a moment earlier, so this branch covers a file that cannot be
                // opened for reading. The stack trace goes to stderr.
                return null;
            }
            List<String> commands = new ArrayList<>();
            while (scanner.hasNextLine()) {
                commands.add(scanner.nextLine());
            }
            scanner.close();

        }
        return null;
        }

    @Override
    public String getCommandName() {
        return  "execute_script";
    }
}
