/*
 * Resolves a request to its command and runs it, returning null when no registered command matches
 * the name.
 */
package server.Commands;

import common.messages.Request;
import common.messages.Response;

public class CommandUtils {
    public static Response execute(Request inputCommand) {
        CommandHandler commandHandler = new CommandHandler();
        Command command = commandHandler.resolveCommand(inputCommand);
        if (command != null) {
            return command.execute(inputCommand);
        }
        return null;
    }
}
