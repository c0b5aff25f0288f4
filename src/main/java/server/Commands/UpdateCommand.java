/*
 * Replaces the element with the given id by the request's organization after stamping that id onto
 * it. A bad number, or a NoSuchElementException from the update, becomes an invalid-argument
 * reply.
 */
package server.Commands;

import common.messages.Request;
import common.messages.Response;

import java.util.NoSuchElementException;

import server.collection.CollectionKeeper;

public class UpdateCommand implements Command{
    @Override
    public Response execute(Request param) {
        Response response = new Response();
        try {
            int id = Integer.parseInt(param.getParam());
            // The id is set before update so the new object carries the id of the element it
            // replaces.
            param.getOrganization().setId(id);
            CollectionKeeper.getCollection().update(param.getOrganization(), id);
        } catch (NumberFormatException | NoSuchElementException e) {
            System.out.println("Invalid argument");
            response.setAnswer("Invalid argument");
            return response;
        }
        response.setAnswer("Organization was updated!");
        return response;
    }

    @Override
    public String getCommandName() {
        return "update";
    }
}
