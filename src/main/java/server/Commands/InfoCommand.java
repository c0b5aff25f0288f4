/*
 * Reports the collection type, the initialization time kept by CollectionKeeper and the current
 * element count as one multi-line reply.
 */
package server.Commands;

import common.messages.Request;
import common.messages.Response;

import server.collection.CollectionKeeper;

public class InfoCommand implements Command{
    @Override
    public Response execute(Request param) {
        Response response = new Response();
        CollectionKeeper collectionKeeper = CollectionKeeper.getCollection();
        // The type label is fixed text and is not read from the collection object.
        response.setAnswer("Тип коллекции: Vector \n" +
                "Дата инициализации: " + collectionKeeper.getLocalDateTime().toString() +
                "\nКоличество элементов: " + collectionKeeper.getAllElements().size());

        return response;
    }

    @Override
    public String getCommandName() {
        return "info";
    }
}
