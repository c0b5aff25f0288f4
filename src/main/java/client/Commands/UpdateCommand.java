/*
 * Builds an update request pairing the typed argument with a freshly entered organization. The
 * argument is checked first, so a missing one returns null before any fields are prompted;
 * messages here go to standard output, not stderr.
 */
package client.Commands;

import common.data.Organization;
import common.messages.Request;

import server.collection.InputElement;

public class UpdateCommand implements Command
{
    @Override
    public Request execute(String param)
    {
        Request request = new Request();

        if(param == null)
        {
            System.out.println("Invalid argument");
            return null;
        }
        Organization organization = InputElement.inputNewOrg();

        try
        {
            request.setCommand("update");
            request.setParam(param);
            request.setOrganization(organization);
        }
        catch (NumberFormatException e)
        {
            System.out.println("Invalid argument");
            return null;
        }
        return request;
    }

    @Override
    public String getCommandName()
    {
        return "update";
    }
}
