/*
 * Client command that prompts for a new organization through InputElement and wraps it in an add
 * request; the parameter is ignored, and the message prints before the server replies.
 */
package client.Commands;

import common.data.Organization;
import common.messages.Request;

import server.collection.InputElement;

public class AddCommand implements Command
{
    @Override
    public Request execute(String param)
    {
        Organization organization = InputElement.inputNewOrg();
        System.out.println("Новый элемент добавлен в коллекцию");

        Request request = new Request();
        request.setCommand("add");
        request.setOrganization(organization);
        return request;
    }

    @Override
    public String getCommandName()
    {
        return "add";
    }
}
