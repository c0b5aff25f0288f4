/*
 * Builds one reply that lists every element on its own line using its toString, ordered by name.
 */
package server.Commands;

import common.data.Organization;
import common.messages.Request;
import common.messages.Response;

import java.util.Comparator;
import java.util.Vector;

import server.collection.CollectionKeeper;

public class ShowCommand implements Command{

    @Override
    public Response execute(Request param) {
        Response response = new Response();
        StringBuilder sb = new StringBuilder();
        CollectionKeeper collectionKeeper = CollectionKeeper.getCollection();
        Vector<Organization> allElements = collectionKeeper.getAllElements();
        // Comparator.comparing on getName throws NullPointerException if any name is null.
        // Elements with equal names keep their prior relative order, because List.sort is stable.
        allElements.sort(Comparator.comparing(Organization::getName));
        for (Organization org : allElements) {
            sb.append(org).append("\n");
        }
        response.setAnswer(sb.toString());
        return response;
    }

    @Override
    public String getCommandName() {
        return "show";
    }
}
