/*
 * Builds a remove_all_by_annual_turnover request whose parameter is the typed argument as a
 * string. A missing argument prints a message to standard output and returns null, so nothing is
 * sent.
 */
package client.Commands;

import common.messages.Request;

public class RemoveAnnualTurnoverCommand implements Command
{
    @Override
    public Request execute(String param)
    {
        Request request = new Request();
        request.setCommand("remove_all_by_annual_turnover");

        if(param == null)
        {
            System.out.println("Invalid argument!");
            return null;
        }

        try
        {
            request.setParam(param);


        }
        catch (NumberFormatException e)
        {
            System.out.println("Invalid argument!");
            return null;
        }

        return request;
    }

    @Override
    public String getCommandName()
    {
        return "remove_all_by_annual_turnover";
    }
}
