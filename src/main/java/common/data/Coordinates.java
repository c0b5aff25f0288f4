/*
 * Serializable coordinate pair of an organization: x is a boxed Double that may stay null, while y
 * is a primitive that defaults to zero.
 */
package common.data;

import java.io.Serializable;

public class Coordinates implements Serializable
{
    private Double x;
    private double y;

    public Double getX()
    {
        return x;
    }

    public void setX(Double x)
    {
        this.x = x;
    }

    public double getY()
    {
        return y;
    }

    public void setY(double y)
    {
        this.y = y;
    }

    @Override
    public String toString()
    {
        return "Coordinates{x=" + x + ", y=" + y + "}";
    }
}
