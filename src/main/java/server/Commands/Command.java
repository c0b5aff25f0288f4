/*
 * Each command runs on a request and reports the name it is found by.
 */
package server.Commands;

import common.messages.Request;
import common.messages.Response;

public interface Command {
    Response execute(Request param);

    String getCommandName();
}
