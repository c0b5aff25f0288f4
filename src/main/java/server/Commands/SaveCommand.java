/*
 * Writes every stored element to the file named by Server.FILE_NAME through CsvFileUtils and logs
 * to the server console. It returns null instead of a Response, so callers must handle a null
 * reply.
 */
package server.Commands;

import common.messages.Request;
import common.messages.Response;

import server.Server;
import server.collection.CollectionKeeper;
import server.utils.CsvFileUtils;

public class SaveCommand implements Command{
    @Override
    public Response execute(Request request) {
        CollectionKeeper collectionKeeper = CollectionKeeper.getCollection();
        CsvFileUtils.saveToFile(collectionKeeper.getAllElements(), Server.FILE_NAME);
        System.out.println("Collection saved!");
        return null;
    }

    @Override
    public String getCommandName() {
        return "save";
    }
}
