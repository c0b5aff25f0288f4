/*
 * Turns a script file into the list of requests its lines would send, passing each line to
 * CommandUtils exactly as if it had been typed.
 */
package client.Commands;

import common.messages.Request;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class ExecuteScriptFileNameCommand
{
    /**
     * Builds the requests of the script's lines in file order, each line as if it were typed;
     * lines that build no request are dropped.
     */
    public static List<Request> execute(String fileName)
    {
        List<Request> requests = new ArrayList<>();
        try (Scanner scanner = new Scanner(new File(fileName)))
        {
            while (scanner.hasNextLine())
            {
                Request request = CommandUtils.execute(scanner.nextLine());
                if (request != null)
                {
                    requests.add(request);
                }
            }
        }
        catch (FileNotFoundException e)
        {
            // A missing file is reported on the console and the method still returns the empty
            // list instead of throwing.
            System.out.println("File not exists!");
        }
        return requests;
    }
}
