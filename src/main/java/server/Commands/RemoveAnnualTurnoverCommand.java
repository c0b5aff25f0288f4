/*
 * Parses the request parameter as a double and asks CollectionKeeper to remove elements by that
 * annual turnover. The reply is the same fixed text whether or not anything matched.
 */
package server.Commands;

import common.messages.Request;
import common.messages.Response;

import server.collection.CollectionKeeper;

public class RemoveAnnualTurnoverCommand implements Command {
    @Override
    public Response execute(Request param) {
        Response response = new Response();
        try {
            // Non-numeric text gets the invalid-argument reply. A null parameter makes
            // Double.parseDouble throw NullPointerException, which is not caught here.
            double annualTurnover = Double.parseDouble(param.getParam());
            CollectionKeeper.getCollection().removeAnnualTurnover(annualTurnover);
        } catch (NumberFormatException e) {
            System.out.println("Invalid argument!");
            response.setAnswer("Invalid argument!");
            return response;
        }
        response.setAnswer("removed annual turnover");
        return response;
    }

    @Override
    public String getCommandName() {
        return "remove_all_by_annual_turnover";
    }
}
