/*
 * Builds an insertAt request carrying the typed argument as its parameter and a newly entered
 * organization. The argument is checked before prompting, so a missing one returns null without
 * asking for any fields.
 */
package client.Commands;

import common.data.Organization;
import common.messages.Request;

import server.collection.InputElement;

public class InsertCommand implements Command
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
        Organization organization = InputElement.inputNewOrg();

        try
        {
            request.setCommand("insertAt");
            request.setOrganization(organization);
            // The argument is forwarded as the raw typed string.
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
        return "insertAt";
    }
}
