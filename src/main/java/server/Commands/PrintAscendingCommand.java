/*
 * Answers print_ascending by sorting the collection's elements into natural order, smallest
 * employee count first, then listing each element on its own line. Example: counts 30 and 10 come
 * out as the line for 10 followed by the line for 30.
 */
package server.Commands;

import common.data.Organization;
import common.messages.Request;
import common.messages.Response;

import java.util.Collections;
import java.util.List;

import server.collection.CollectionKeeper;

public class PrintAscendingCommand implements Command{
    @Override
    public Response execute(Request param) {
        Response response = new Response();
        StringBuilder sb = new StringBuilder();
        CollectionKeeper collectionKeeper = CollectionKeeper.getCollection();
        List<Organization> organizationList = collectionKeeper.getAllElements();
        // Collections.sort reorders the very list getAllElements() returns, using Organization's
        // compareTo, the same order add_if_max relies on.
        Collections.sort(organizationList);
        for (Organization org : organizationList) {
            // One element per line, each by its toString.
            sb.append(org).append("\n");
        }
        response.setAnswer(sb.toString());
        // An empty collection yields an empty answer string.
        return response;
    }

    @Override
    public String getCommandName() {
        return "print_ascending";
    }
}
