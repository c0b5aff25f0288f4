/*
 * Adds the request's organization only when it compares greater than every stored element under
 * Organization.compareTo; otherwise the collection is left untouched and the reply says nothing
 * was added.
 */
package server.Commands;

import common.data.Organization;
import common.messages.Request;
import common.messages.Response;

import java.util.List;

import server.collection.CollectionKeeper;

public class AddIfMaxCommand implements Command {
    @Override
    public Response execute(Request param) {
        Response response = new Response();
        Organization organization = param.getOrganization();
        CollectionKeeper collection = CollectionKeeper.getCollection();
        List<Organization> allElements = collection.getAllElements();
        for (Organization org : allElements) {
            // The first element that is equal to or greater than the candidate ends the method. On
            // an empty collection the loop never runs, so the organization is always added.
            if (organization.compareTo(org) <= 0) {
                response.setAnswer("Organization was not added to collection");
                return response;
            }
        }
        collection.add(organization);
        response.setAnswer("Organization was added to collection");
        return response;
    }

    @Override
    public String getCommandName() {
        return "add_if_max";
    }
}
