/*
 * Contract for client commands: build a Request from an optional argument, or return null so
 * nothing is sent.
 */
package client.Commands;

import common.messages.Request;

public interface Command
{
    Request execute(String param);

    String getCommandName();
}
