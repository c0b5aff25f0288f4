/*
 * Converts organizations to and from a comma-separated text file, one organization per line.
 * parseFromFile reads the whole file, splits it into lines and fields, checks ids, numbers, ranges
 * and zip length, and collects only lines that pass every check; saveToFile writes the fields back
 * in the column order parseFromFile expects. parseDate and parseOrgType return null instead of
 * throwing, and parseFromFile treats null as a reason to skip the line.
 */
package server.utils;

import common.data.Address;
import common.data.Coordinates;
import common.data.Location;
import common.data.Organization;
import common.data.OrganizationType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.time.DateTimeException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

public class CsvFileUtils {

    /**
     * Expects one organization per line, in the 15-column order written by saveToFile. Invalid
     * lines, unparsable numbers and dates included, are reported and skipped.
     */
    public static List<Organization> parseFromFile(String fileName) throws IOException {
        File file = new File(fileName);
        // Without a charset the reader decodes with the platform default, one char at a time into
        // sb.
        InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file));
        StringBuilder sb = new StringBuilder();
        int data = inputStreamReader.read();
        while (data != -1) {
            char ch = (char) data;
            sb.append(ch);
            data = inputStreamReader.read();
        }
        List<Organization> result = new ArrayList<>();
        // Only "\n" separates lines, so a file written with "\r\n" keeps "\r" on each line's last
        // field; a blank line has fewer than 15 fields and is skipped.
        String[] lines = sb.toString().split("\n");
        for (String line : lines) {
            // A comma inside a value splits it into two fields and shifts every later column;
            // fields past the fifteenth are ignored.
            String[] params = line.split(",");
            if (params.length < 15) {
                System.out.println("InputLine incorrect!");
                continue;
            }

            Organization organization = new Organization();

            int id;
            try {
                id = Integer.parseInt(params[0]);
            } catch (NumberFormatException e) {
                System.out.println("invalid id");
                continue;
            }
            // Only negative ids are rejected; 0 passes.
            if (id < 0) {
                System.out.println("id should be > 0");
                continue;
            }
            organization.setId(id);

            String name = params[1];
            if (name.isEmpty()) {
                System.out.println("name should be not empty");
                continue;
            }
            organization.setName(name);

            Coordinates coordinates = getCoordinates(params[2], params[3]);
            if (coordinates == null) {
                System.out.println("coordinates cannot be null!");
                continue;
            } else {
                organization.setCoordinates(coordinates);
            }

            // parseDate prints its own message on failure, so none is printed here; the same holds
            // for parseOrgType below.
            LocalDateTime creationDate = parseDate(params[4]);
            if (creationDate == null) {
                continue;
            }
            organization.setCreationDate(creationDate);
            
            double annualTurnover;
            try {
                annualTurnover = Double.parseDouble(params[5]);
            } catch (NumberFormatException e) {
                System.out.println("invalid annualTurnover");
                continue;
            }
            if (annualTurnover <= 0) {
                System.out.println("annualTurnover should be more than 0");
                continue;
            }
            organization.setAnnualTurnover(annualTurnover);

            // The full name is stored as is and may be empty.
            organization.setFullName(params[6]);

            long employeesCount;
            try {
                // Numeric fields from here on are trimmed; name, full name, street and town name
                // are not.
                employeesCount = Long.parseLong(params[7].trim());
            } catch (NumberFormatException e) {
                System.out.println("invalid employeesCount");
                continue;
            }
            if (employeesCount <= 0) {
                System.out.println("employeesCount  should be more than 0");
                continue;
            }
            organization.setEmployeesCount(employeesCount);

            OrganizationType organizationType = parseOrgType(params[8]);
            if (organizationType == null) {
                continue;
            } else {
                organization.setType(organizationType);
            }
            Address address = new Address();
            address.setStreet(params[9]);

            String zipCode = params[10];
            // An 8-character zip passes; a 7-character one skips the line.
            if (zipCode != null && zipCode.length() < 8) {
                System.out.println("incorrect zipcode length");
                continue;
            } else {
                address.setZipCode(zipCode);
            }

            Location location = new Location();
            // A bad x, y or z skips just this line.
            try {
                location.setX(Long.parseLong(params[11].trim()));
                location.setY(Double.parseDouble(params[12].trim()));
                location.setZ(Long.parseLong(params[13].trim()));
            } catch (NumberFormatException e) {
                System.out.println("invalid location x,y,z");
                continue;
            }
            // The fifteenth column is the town name, the last on the line.
            location.setName(params[14]);

            address.setTown(location);
            organization.setPostalAddress(address);

            result.add(organization);
        }
        // An IOException from reading propagates to the caller.
        inputStreamReader.close();
        return result;
    }
    private static Coordinates getCoordinates(String x, String y) {
        try {
            Coordinates coordinates = new Coordinates();
            coordinates.setX(Double.parseDouble(x));
            coordinates.setY(Double.parseDouble(y));
            // Exactly -579 passes here; both values must parse or null is returned.
            if (coordinates.getX() < -579) {
                System.out.println("invalid x");
                return null;
            } else {
                return coordinates;
            }
        } catch (NumberFormatException e) {
            System.out.println("invalid coordinates x or y!");
            return null;
        }
    }
    public static void saveToFile(List<Organization> organizations, String fileName) {
        try {
            // PrintWriter creates the file or truncates an existing one; if it cannot be opened,
            // FileNotFoundException is caught and nothing is written.
            PrintWriter writer = new PrintWriter(fileName);
            for (Organization org : organizations) {
                writer.print(org.getId()+",");
                writer.print(org.getName()+",");
                writer.print(org.getCoordinates().getX()+",");
                writer.print(org.getCoordinates().getY()+",");
                // The date is written as year-month-day without zero padding or time, e.g. month 5
                // day 7 ends in "-5-7"; parseDate reads it back as midnight of that day.
                writer.print(org.getCreationDate().getYear()+"-"+
                        org.getCreationDate().getMonthValue()+"-"+
                        org.getCreationDate().getDayOfMonth()+",");
                writer.print(org.getAnnualTurnover()+",");
                writer.print(org.getFullName()+",");
                writer.print(org.getEmployeesCount()+",");
                writer.print(org.getType().name()+",");
                writer.print(org.getPostalAddress().getStreet()+",");
                writer.print(org.getPostalAddress().getZipCode()+",");
                writer.print(org.getPostalAddress().getTown().getX()+",");
                writer.print(org.getPostalAddress().getTown().getY()+",");
                writer.print(org.getPostalAddress().getTown().getZ()+",");
                // Columns match the 15 indices parseFromFile reads, with the town name last.
                writer.print(org.getPostalAddress().getTown().getName()+"\n");
            }
            writer.flush();
            writer.close();
            System.out.println("Collection saved!");
        } catch (FileNotFoundException e) {
            System.out.println("Collection was not saved to file!");
        }
    }

    /**
     * Returns null for fewer than three parts, an unparsable part or an out-of-range month or day.
     */
    public static LocalDateTime parseDate(String date) {
        try {
            // Parts beyond the third are ignored, and the time is always midnight.
            String[] params = date.split("-");
            int year = Integer.parseInt(params[0]);
            int month = Integer.parseInt(params[1]);
            int day = Integer.parseInt(params[2]);
            return LocalDateTime.of(year, month, day, 0, 0);
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException | DateTimeException e) {
            System.out.println("Incorrect date!");
            return null;
        }
    }
    public static OrganizationType parseOrgType(String type) {
        try {
            // Surrounding spaces are trimmed, but case must match the constant name exactly.
            return OrganizationType.valueOf(type.trim());
        } catch (IllegalArgumentException e) {
            System.out.println("invalid oeganization type!");
            return null;
        }
    }
}
