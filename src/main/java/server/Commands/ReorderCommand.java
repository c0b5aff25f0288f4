/*
 * Asks CollectionKeeper to reorder the stored elements and replies with a fixed message. The
 * request content is not read.
 */
package server.Commands;

import common.messages.Request;
import common.messages.Response;

import server.collection.CollectionKeeper;

public class ReorderCommand implements Command{
    @Override
    public Response execute(Request param) {
        Response response = new Response();
        CollectionKeeper.getCollection().reorder();
        response.setAnswer("collection was reordered!");
        return response;
    }

    @Override
    public String getCommandName() {
        return "reorder";
    }
}
