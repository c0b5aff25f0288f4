/*
 * Serializable message from client to server. It holds a command name, an optional text parameter
 * and, for commands that need one, an Organization; parts that are not set stay null.
 */
package common.messages;

import common.data.Organization;

import java.io.Serializable;

public class Request implements Serializable
{
    private String command;
    private String param;
    private Organization organization;

    public String getCommand()
    {
        return command;
    }

    public void setCommand(String command)
    {
        this.command = command;
    }

    public String getParam()
    {
        return param;
    }

    public void setParam(String param)
    {
        this.param = param;
    }

    public Organization getOrganization()
    {
        return organization;
    }

    public void setOrganization(Organization organization)
    {
        this.organization = organization;
    }
}
