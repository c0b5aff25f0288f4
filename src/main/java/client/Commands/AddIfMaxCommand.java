/*
 * Prompts for a new organization and sends it in an add_if_max request, leaving the comparison
 * with existing elements to the server; the parameter is ignored.
 */
package client.Commands;

import common.data.Organization;
import common.messages.Request;

import server.collection.InputElement;

public class AddIfMaxCommand implements Command
{
    @Override
    public Request execute(String param)
    {
        Organization organization = InputElement.inputNewOrg();
        Request request = new Request();
        request.setCommand("add_if_max");
        request.setOrganization(organization);
        return request;
    }

    @Override
    public String getCommandName()
    {
        return "add_if_max";
    }
}
