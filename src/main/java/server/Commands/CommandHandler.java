/*
 * Maps a request's command string to one of a fixed set of command objects. The set is built in
 * the constructor, and each lookup is a linear search on each command's name.
 */
package server.Commands;

import common.messages.Request;

import java.util.ArrayList;
import java.util.List;

public class CommandHandler {
    /**
     * If two commands ever shared a name, the one registered first would win the lookup.
     */
    private List<Command> commands;

    public CommandHandler() {
        commands = new ArrayList<>();
        commands.add(new HelpCommand());
        commands.add(new ShowCommand());
        commands.add(new AddCommand());
        commands.add(new AddIfMaxCommand());
        commands.add(new ClearCommand());
        commands.add(new RemoveAnnualTurnoverCommand());
        commands.add(new InsertCommand());
        commands.add(new InfoCommand());
        commands.add(new UpdateCommand());
        commands.add(new PrintUniqueEmployeesCountCommand());
        commands.add(new PrintAscendingCommand());
        commands.add(new RemoveByIdCommand());
        commands.add(new ReorderCommand());
        commands.add(new SaveCommand());
    }

    /**
     * Names are compared with equals, so a match must be exact and case-sensitive. An unknown or
     * null command string prints a hint to stderr and returns null, which callers must check.
     */
    public Command resolveCommand(Request command) {
        for (Command com : commands) {
            if (com.getCommandName().equals(command.getCommand())) {
                return com;
            }
        }
        System.err.println("Command does not exists!\n(введите команду help, чтобы узнать список допустимых команд)");
        return null;
    }
}
