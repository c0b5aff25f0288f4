/*
 * Builds the print_unique_employees_count request from the command name alone; any typed parameter
 * is ignored and nothing else is set.
 */
package client.Commands;

import common.messages.Request;

public class PrintUniqueEmployeesCountCommand implements Command
{
    @Override
    public Request execute(String param)
    {
        Request request = new Request();
        request.setCommand("print_unique_employees_count");
        return request;
    }

    @Override
    public String getCommandName()
    {
        return "print_unique_employees_count";
    }
}
