/*
 * Builds a remove_by_id request with the typed argument as its parameter; without an argument it
 * reports to stderr and returns null, so the client sends nothing.
 */
package client.Commands;

import common.messages.Request;

public class RemoveByIdCommand implements Command
{
    @Override
    public Request execute(String param)
    {
        Request request = new Request();
        if(param == null)
        {
            System.err.println("Invalid argument!");
            return null;
        }

        try
        {
            request.setCommand("remove_by_id");
            request.setParam(param);
        }
        catch (NumberFormatException e)
        {
            System.err.println("Invalid argument!");
            return null;
        }
        return request;
    }

    @Override
    public String getCommandName()
    {
        return "remove_by_id";
    }
}
