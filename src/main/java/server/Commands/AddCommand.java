/*
 * Adds the organization carried by the request to the collection held by CollectionKeeper, then
 * echoes a fixed confirmation to the server console and returns it as the reply.
 */
package server.Commands;

import common.messages.Request;
import common.messages.Response;

import server.collection.CollectionKeeper;

public class AddCommand implements Command {
    @Override
    public Response execute(Request param) {
        CollectionKeeper collectionKeeper = CollectionKeeper.getCollection();
        // No check is made on the organization here; whatever the request carries is passed
        // straight to add.
        collectionKeeper.add(param.getOrganization());
        System.out.println("Новый элемент добавлен в коллекцию");
        Response response = new Response();
        response.setAnswer("Новый элемент добавлен в коллекцию");
        return response;
    }
    @Override
    public String getCommandName() {
        return "add";
    }
}
