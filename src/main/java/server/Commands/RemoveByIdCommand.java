/*
 * Parses the parameter as an int id and removes that element through CollectionKeeper. A bad
 * number, or a NoSuchElementException from the removal, becomes an invalid-argument reply.
 */
package server.Commands;

import common.messages.Request;
import common.messages.Response;

import java.util.NoSuchElementException;

import server.collection.CollectionKeeper;

public class RemoveByIdCommand implements Command{
    @Override
    public Response execute(Request param) {
        Response response = new Response();
        try {
            // Integer.parseInt(null) throws NumberFormatException, so a missing parameter also
            // lands in the catch.
            int id = Integer.parseInt(param.getParam());
            CollectionKeeper.getCollection().removeById(id);
        } catch (NumberFormatException | NoSuchElementException e) {
            System.err.println("Invalid argument!");
            response.setAnswer("Invalid argument!");
            return response;
        }
        response.setAnswer("removed by id!");
        return response;
    }

    @Override
    public String getCommandName() {
        return "remove_by_id";
    }
}
