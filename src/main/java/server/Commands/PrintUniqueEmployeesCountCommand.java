/*
 * Answers print_unique_employees_count with a label followed by each distinct employee count found
 * in the collection. Example: counts 10, 10 and 20 produce the label, then 10 and 20 once each, in
 * whatever order the HashSet yields them.
 */
package server.Commands;

import common.data.Organization;
import common.messages.Request;
import common.messages.Response;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import server.collection.CollectionKeeper;

public class PrintUniqueEmployeesCountCommand implements Command{
    @Override
    public Response execute(Request param) {
        Response response = new Response();
        StringBuilder sb = new StringBuilder();
        sb.append("Employees count: ");
        CollectionKeeper collectionKeeper = CollectionKeeper.getCollection();
        List<Organization> organizations = collectionKeeper.getAllElements();
        // The HashSet drops repeated counts but keeps no order, so values do not come out
        // ascending.
        Set<Long> numbers = new HashSet<>();
        for (Organization org : organizations) {
            // A null count is kept as one more distinct value and prints as null.
            numbers.add(org.getEmployeesCount());
        }
        // Every value is followed by a space; an empty collection leaves only the label.
        for (Long number : numbers) {
            sb.append(number).append(" ");
        }
        response.setAnswer(sb.toString());
        return response;
    }

    @Override
    public String getCommandName() {
        return "print_unique_employees_count";
    }
}
