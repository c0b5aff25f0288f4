/*
 * Registry that maps a typed command word to its Command by linear search over a fixed list filled
 * in the constructor.
 */
package client.Commands;

import java.util.ArrayList;
import java.util.List;

public class CommandHandler
{
    private List<Command> commands;

    public CommandHandler()
    {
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
    }

    /**
     * Matches the exact, case-sensitive name and returns the first hit, so a duplicate name would
     * shadow later entries. An unknown name prints a hint to stderr and returns null, which
     * callers treat as nothing to send.
     */
    public Command resolveCommand(String command)
    {
        for (Command com : commands)
        {
            if (com.getCommandName().equals(command))
            {
                return com;
            }
        }
        System.err.println("Command does not exists!\n(введите команду help, чтобы узнать список допустимых команд)");
        return null;
    }
}
