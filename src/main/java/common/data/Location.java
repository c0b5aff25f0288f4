/*
 * Serializable named point that an Address uses as its town. Every field is boxed, so any of them
 * may be null, and toString prints null for fields that were never set.
 */
package common.data;

import java.io.Serializable;

public class Location implements Serializable
{
    private Long x;
    private Double y;
    private Long z;
    private String name;

    public Long getX()
    {
        return x;
    }

    public void setX(Long x)
    {
        this.x = x;
    }

    public Double getY()
    {
        return y;
    }

    public void setY(Double y)
    {
        this.y = y;
    }

    public Long getZ()
    {
        return z;
    }

    public void setZ(Long z)
    {
        this.z = z;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    @Override
    public String toString()
    {
        return "Location{x=" + x + ", y=" + y + ", z=" + z + ", name=" + name + "}";
    }
}
