/*
 * Builds a reorder request carrying no parameter or organization; any typed argument is ignored.
 */
package client.Commands;

import common.messages.Request;

public class ReorderCommand implements Command
{
    @Override
    public Request execute(String param)
    {
        Request request = new Request();
        request.setCommand("reorder");
        return request;
    }

    @Override
    public String getCommandName()
    {
        return "reorder";
    }
}
