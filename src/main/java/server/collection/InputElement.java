/*
 * Walks an operator through console prompts and builds one Organization from the answers, with
 * coordinates, employee count, type and a postal address holding a town location. Turnover,
 * coordinate x, employee count and zip code are asked again until they pass their bounds; other
 * fields are taken as typed. A non-numeric token where a number is expected makes Scanner throw
 * InputMismatchException, and an unknown type name makes valueOf throw IllegalArgumentException;
 * neither is caught here. No id or creation date is set.
 */
package server.collection;

import common.data.Address;
import common.data.Coordinates;
import common.data.Location;
import common.data.Organization;
import common.data.OrganizationType;

import java.util.Scanner;

public class InputElement {
    public static Organization inputNewOrg() {
        Scanner scanner = new Scanner(System.in);
        Organization org = new Organization();

        System.out.println("Введите название организации: ");
        org.setName(scanner.nextLine());

        System.out.println("Введите Annual Turnover(ежегодный оборот): ");
        // Loops until the value is positive; an entry of 0 is asked again.
        Double annualTurnover = scanner.nextDouble();
        if (annualTurnover <= 0) {
            while (annualTurnover <= 0) {
                System.out.println("Введите Annual Turnover(ежегодный оборот) еще раз: ");
                annualTurnover = scanner.nextDouble();
            }
        }
        org.setAnnualTurnover(annualTurnover);

        System.out.println("Введите координаты");
        System.out.println("Введите x:");
        Coordinates coordinates = new Coordinates();
        Double x = scanner.nextDouble();
        // x must be above -579; -579 itself is asked again.
        if (x <= -579) {
            while (x <= -579) {
                System.out.println("Введите x еще раз:");
                x = scanner.nextDouble();
            }
        }
        coordinates.setX(x);
        System.out.println("Введите y:");
        coordinates.setY(scanner.nextDouble());
        org.setCoordinates(coordinates);

        System.out.println("Введите количество сотрудников (Employees Count): ");
        Long employeesCount = scanner.nextLong();
        if (employeesCount <= 0) {
            while (employeesCount <= 0) {
                System.out.println("Введите количество сотрудников (Employees Count) еще раз: ");
                employeesCount = scanner.nextLong();
            }
        }

        org.setEmployeesCount(employeesCount);

        System.out.println("Введите полное название (FullName)");
        // A new Scanner is opened so the following nextLine does not return the leftover end of
        // the line the employee count was read from.
        scanner = new Scanner(System.in);
        org.setFullName(scanner.nextLine());

        StringBuilder sb = new StringBuilder();
        for (OrganizationType orgType : OrganizationType.values()) {
            sb.append(orgType.name()).append(" ");
        }
        System.out.println("Введите тип организации из перечисленных:  " + sb);
        // valueOf needs the exact constant name, case included.
        org.setType(OrganizationType.valueOf(scanner.next()));

        System.out.println("Введите адрес расположения организации: ");
        Address address = new Address();
        System.out.println("Введите улицу:");
        // next() reads one whitespace-free token, so extra words of a street name are left for the
        // zip code prompt.
        address.setStreet(scanner.next());
        System.out.println("Введите ZipCode:");
        String zipCode = scanner.next();
        // Zip codes need at least 8 characters; a 7-character entry is asked again.
        if (zipCode.length() <= 7) {
            while (zipCode.length() <= 7) {
                System.out.println("Введите ZipCode еще раз (учтите, что длина строки не менее 8!): ");
                zipCode = scanner.next();
            }

        }
        address.setZipCode(zipCode);

        Location location = new Location();
        System.out.println("Введите название города:");
        // Same again, so the town name is read as a whole line after the zip token.
        scanner = new Scanner(System.in);
        location.setName(scanner.nextLine());
        System.out.println("Введите координату x:");
        location.setX(scanner.nextLong());
        System.out.println("Введите координату y:");
        location.setY(scanner.nextDouble());
        System.out.println("Введите координату z:");
        location.setZ(scanner.nextLong());
        address.setTown(location);
        org.setPostalAddress(address);

        return org;
    }

}
