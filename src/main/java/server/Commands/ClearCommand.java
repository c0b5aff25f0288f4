/*
 * Empties the collection held by CollectionKeeper, ignores the request's content, and replies with
 * a fixed message.
 */
package server.Commands;

import common.messages.Request;
import common.messages.Response;

import server.collection.CollectionKeeper;

public class ClearCommand implements Command{
    @Override
    public Response execute(Request param) {
        Response response = new Response();
        CollectionKeeper collectionKeeper = CollectionKeeper.getCollection();
        // This also runs on an already empty collection, which gets the same reply.
        collectionKeeper.clear();
        response.setAnswer("Collection cleared!");
        return response;
    }

    @Override
    public String getCommandName() {
        return "clear";
    }
}
