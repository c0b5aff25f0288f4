/*
 * Turns one input line into a Request: the first space-separated word picks the command and the
 * second, if present, becomes its argument.
 */
package client.Commands;

import common.messages.Request;

public class CommandUtils {
    public static Request execute(String inputCommand)
    {
        if(inputCommand.equals("exit"))
        {
            return null;
        }

        // A fresh handler, with new command instances, is built for every line.
        CommandHandler commandHandler = new CommandHandler();
        Command command = commandHandler.resolveCommand(inputCommand.split(" ")[0]);
        if (command != null)
        {
            try
            {
                String arg = inputCommand.split(" ")[1];
                return command.execute(arg);
            }
            catch (IndexOutOfBoundsException e)
            {
                return command.execute(null);
            }
        }
        return null;
    }
}
