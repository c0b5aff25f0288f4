/*
 * Serializable postal address of an organization: a street, a zip code and a town held as a full
 * Location. The town's name and coordinates print nested inside the address's toString.
 */
package common.data;

import java.io.Serializable;

public class Address implements Serializable
{
    private String street;
    private String zipCode;
    private Location town;

    public String getStreet()
    {
        return street;
    }

    public void setStreet(String street)
    {
        this.street = street;
    }

    public String getZipCode()
    {
        return zipCode;
    }

    public void setZipCode(String zipCode)
    {
        this.zipCode = zipCode;
    }

    public Location getTown()
    {
        return town;
    }

    public void setTown(Location town)
    {
        this.town = town;
    }

    @Override
    public String toString()
    {
        return "Address{street=" + street + ", zipCode=" + zipCode + ", town=" + town + "}";
    }
}
