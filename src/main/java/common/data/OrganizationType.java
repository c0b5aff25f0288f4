/*
 * Fixed set of organization kinds, marked Serializable so values can travel inside messages.
 */
package common.data;

import java.io.Serializable;

public enum OrganizationType implements Serializable
{
    PUBLIC, GOVERNMENT, TRUST, OPEN_JOINT_STOCK_COMPANY
}
