/*
 * Serializable record of one organization as it is kept in the collection and carried inside
 * requests. Its natural order looks at the employee count and nothing else. The creation time is
 * stamped when the object is built unless setCreationDate later replaces it. Every other field
 * starts as null or zero until a setter fills it in.
 */
package common.data;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * Natural order is by employees count: add_if_max, reorder and print_ascending rely on it.
 */
public class Organization implements Comparable<Organization>, Serializable
{
    /**
     * A plain int that stays zero until it is set; the tests expect every added element to receive
     * a positive id.
     */
    private int id;
    private String name;
    private Coordinates coordinates;
    /**
     * The stamp is taken at construction, which can happen on the client. Deserialization restores
     * the stored value and does not stamp again.
     */
    private LocalDateTime creationDate = LocalDateTime.now();
    private Double annualTurnover;
    private String fullName;
    private Long employeesCount;
    private OrganizationType type;
    private Address postalAddress;

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public Coordinates getCoordinates()
    {
        return coordinates;
    }

    public void setCoordinates(Coordinates coordinates)
    {
        this.coordinates = coordinates;
    }

    public LocalDateTime getCreationDate()
    {
        return creationDate;
    }

    public void setCreationDate(LocalDateTime creationDate)
    {
        this.creationDate = creationDate;
    }

    public Double getAnnualTurnover()
    {
        return annualTurnover;
    }

    public void setAnnualTurnover(Double annualTurnover)
    {
        this.annualTurnover = annualTurnover;
    }

    public String getFullName()
    {
        return fullName;
    }

    public void setFullName(String fullName)
    {
        this.fullName = fullName;
    }

    public Long getEmployeesCount()
    {
        return employeesCount;
    }

    public void setEmployeesCount(Long employeesCount)
    {
        this.employeesCount = employeesCount;
    }

    public OrganizationType getType()
    {
        return type;
    }

    public void setType(OrganizationType type)
    {
        this.type = type;
    }

    public Address getPostalAddress()
    {
        return postalAddress;
    }

    public void setPostalAddress(Address postalAddress)
    {
        this.postalAddress = postalAddress;
    }

    @Override
    public int compareTo(Organization other)
    {
        // Only employeesCount is compared, so two organizations with equal counts compare as 0
        // even when every other field differs. Both counts must be non-null. Example: counts 10
        // and 30 give a negative result, so 10 sorts first.
        return employeesCount.compareTo(other.employeesCount);
    }

    @Override
    public String toString()
    {
        return "Organization{id=" + id + ", name=" + name + ", coordinates=" + coordinates +
                ", creationDate=" + creationDate + ", annualTurnover=" + annualTurnover +
                ", fullName=" + fullName + ", employeesCount=" + employeesCount +
                ", type=" + type + ", postalAddress=" + postalAddress + "}";
    }
}
