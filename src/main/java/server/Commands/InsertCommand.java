package server.Commands;

import common.messages.Request;
import common.messages.Response;

import server.collection.CollectionKeeper;

public class InsertCommand implements Command {
    @Override
    public Response execute(Request param) {
        Response response = new Response();
        try {
            // A null or non-integer argument, or a position outside 0..size, ends in the catch below
            // with the collection left unchanged.
            int position = Integer.parseInt(param.getParam());
            CollectionKeeper collectionKeeper = CollectionKeeper.getCollection();
            collectionKeeper.insertAt(param.getOrganization(), position);
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            System.err.println("Invalid argument!");
            response.setAnswer("Invalid argument!");
            return response;
        }
        response.setAnswer("Organization was inserted!");
        return response;
    }

    @Override
    public String getCommandName() {
        return "insertAt";
    }
}
