package client.Commands;

import common.messages.Request;

/**
 * Builds an info request carrying no parameter or organization; any typed argument is ignored.
 */
public class InfoCommand implements Command
{
    @Override
    public Request execute(String param)
    {
        Request request = new Request();
        request.setCommand("info");
        return request;
    }

    @Override
    public String getCommandName()
    {
        return "info";
    }
}
