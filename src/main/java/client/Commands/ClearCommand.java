/*
 * Asks for confirmation before building a clear request. Only the exact answer Yes yields a
 * request; No prints a notice, and any other word returns null silently, so nothing is sent.
 */
package client.Commands;

import common.messages.Request;

import java.util.Scanner;

public class ClearCommand implements Command
{
    @Override
    public Request execute(String param)
    {
        Scanner scanner = new Scanner(System.in);
        System.out.println("Are you sure (Yes|No)?");
        String answer = scanner.next();
        if (answer.equals("Yes"))
        {
            Request request = new Request();
            request.setCommand("clear");
            return request;
        } else if (answer.equals("No"))
        {
            System.out.println("Коллекция НЕ очищена");
        }
        return null;
    }

    @Override
    public String getCommandName()
    {
        return "clear";
    }
}
