/*
 * Builds the print_ascending request from the command name alone, so any typed parameter is
 * ignored.
 */
package client.Commands;

import common.messages.Request;

public class PrintAscendingCommand implements Command
{
    @Override
    public Request execute(String param)
    {
        Request request = new Request();
        request.setCommand("print_ascending");
        return request;
    }

    @Override
    public String getCommandName()
    {
        return "print_ascending";
    }
}
