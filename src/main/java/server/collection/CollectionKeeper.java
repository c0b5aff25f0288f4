/*
 * Keeps the server's single in-memory collection of organizations in a Vector, created on the
 * first getCollection call and shared by every later caller. Ids come from a running maximum,
 * biggestId, which add raises to the largest id it stores and getNextId bumps before handing out,
 * so each generated id is above every id seen so far; clear does not reset it.
 */
package server.collection;

import common.data.Organization;

import java.time.LocalDateTime;
import java.util.Collections;
import java.util.List;
import java.util.Vector;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class CollectionKeeper {
    private static CollectionKeeper instance;
    private Vector<Organization> vector;
    /**
     * Set once, when the singleton is built, and not changed afterwards.
     */
    private LocalDateTime localDateTime;
    private int biggestId;

    private CollectionKeeper() {
        biggestId = 0;
        vector = new Vector<>();
        localDateTime = LocalDateTime.now();
    }

    public static CollectionKeeper getCollection() {
        if (instance == null) {
            instance = new CollectionKeeper();
        }
        return instance;
    }

    public void add(Organization organization) {
        // A loaded element keeps its id unless it is unset or already taken.
        if (organization.getId() <= 0 || !checkId(organization.getId())) {
            organization.setId(getNextId());
        }
        vector.add(organization);
        // Example: adding ids 3 and 7 leaves biggestId at 7, so the next generated id is 8.
        if (organization.getId() > biggestId) {
            biggestId = organization.getId();
        }
    }

    public void clear() {
        vector.clear();
    }

    /**
     * findIndexById throws NoSuchElementException when no element has the id, so update and
     * removeById fail with it and leave the vector unchanged.
     */
    public void update(Organization organization, int id) {
        vector.set(findIndexById(id), organization);
    }

    public  void removeById(int id){
        vector.removeElementAt(findIndexById(id));
    }

    public void reorder(){
        // Sorts by the reverse of Organization's natural ordering, whatever the current order is.
        vector.sort(Collections.reverseOrder());
        System.out.println("Коллекция отсортирована в порядке обратном нынешнему");
    }

    public Vector<Organization> getAllElements(){
        return vector;
    }

    public void removeAnnualTurnover(double annual){
        // Matches are gathered into a separate list first so the vector is not modified while it
        // is streamed; turnovers must be exactly equal.
        List<Organization> removed = vector.stream()
                .filter(o -> o.getAnnualTurnover() == annual)
                .collect(Collectors.toList());
        // Vector.remove drops the first element equal to each match.
        removed.forEach(o -> vector.remove(o));
        System.out.println("из коллекции удалены все элементы, значение annual Turnover которого было эквивалентно заданному");
    }

    /**
     * position runs from 0 to size; outside that range Vector throws
     * ArrayIndexOutOfBoundsException. Once inserted, the element gets the next id.
     */
    public void insertAt(Organization org, int position) {
        vector.add(position, org);
        org.setId(getNextId());
    }

    public  LocalDateTime getLocalDateTime() {
        return localDateTime;
    }

    private boolean checkId(int id) {
        return vector.stream()
                .noneMatch(organization -> organization.getId() == id);
    }

    private int findIndexById(int id) {
        return IntStream.range(0, vector.size())
                .filter(index -> vector.get(index).getId() == id)
                .findFirst().getAsInt();
    }

    public int getNextId() {
        // Pre-increment: with biggestId at 7 this stores and returns 8.
        return ++biggestId;
    }
}
