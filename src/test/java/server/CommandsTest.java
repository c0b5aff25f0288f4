/*
 * Exercises the command pipeline end to end without a socket. Each test types a line through send,
 * then checks the answer text and the shared collection. The singleton collection is emptied
 * before every test and System.in is restored after, so the tests stay independent. The expected
 * answer strings are matched exactly, so they must change together with the server's messages.
 */
package server;

import common.ByteUtils.ByteUtils;
import common.data.Organization;
import common.messages.Request;
import common.messages.Response;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import client.Commands.ExecuteScriptFileNameCommand;
import server.Commands.CommandHandler;
import server.Commands.SaveCommand;
import server.collection.CollectionKeeper;
import server.utils.CsvFileUtils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Each job as the program runs it: the client's CommandUtils builds the request from the typed
 * line and the typed organization, it travels serialized, and the server's CommandUtils answers.
 */
class CommandsTest {
    /**
     * Captured per test instance before any test swaps System.in, so that restoreConsole can put
     * the real console back.
     */
    private final InputStream console = System.in;
    /**
     * This is the same singleton the server commands work on, so results are read straight from
     * it.
     */
    private final CollectionKeeper collection = CollectionKeeper.getCollection();

    @TempDir
    Path folder;

    @BeforeEach
    void emptyCollection() {
        // The collection lives for the whole process, so elements left by one test would otherwise
        // shift counts and positions in the next.
        collection.clear();
    }

    @AfterEach
    void restoreConsole() {
        System.setIn(console);
    }

    /**
     * These are the answers to the client's add prompts, in the order they are asked: name, annual
     * turnover, the two coordinates and employee count, then full name, type and the address
     * fields. Example: organization("Acme", 77, 5000) types 5000.0 and 77.
     */
    static String[] organization(String name, long employees, double annualTurnover) {
        return new String[]{name, String.valueOf(annualTurnover), "1.5", "2.5", String.valueOf(employees),
                name + " Full", "TRUST", "Main", "12345678", "Tver", "1", "2.5", "3"};
    }

    static Response send(String typed, String... input) throws IOException {
        // This must be set before the client parses the line, because the client reads the
        // organization fields from System.in while it builds the request.
        System.setIn(new TypedInput(input));
        Request request = client.Commands.CommandUtils.execute(typed);
        // A null request means the client refused the line or the user declined, so nothing
        // reaches the server; several tests assert this null.
        if (request == null) {
            return null;
        }
        // The ByteUtils round trip hands the server a deserialized copy, as the network would, so
        // no object the client holds is shared with the collection.
        Request received = (Request) ByteUtils.fromBytes(ByteUtils.toByte(request));
        return server.Commands.CommandUtils.execute(received);
    }

    private List<String> names() {
        return collection.getAllElements().stream().map(Organization::getName).collect(Collectors.toList());
    }

    private List<Long> employees() {
        return collection.getAllElements().stream().map(Organization::getEmployeesCount).collect(Collectors.toList());
    }

    @Test
    void helpShowsTheNamesThatDispatchResolves() throws IOException {
        String answer = send("help").getAnswer();
        assertTrue(answer.contains("show :"));
        // Each command that help lists must also be found by the server's CommandHandler under
        // exactly that name; two listed names are checked here.
        for (String name : List.of("insertAt", "remove_all_by_annual_turnover")) {
            assertTrue(answer.contains("\n" + name + " {"));
            Request request = new Request();
            request.setCommand(name);
            assertNotNull(new CommandHandler().resolveCommand(request));
        }
    }

    @Test
    void infoCountsTheElements() throws IOException {
        send("add", organization("Acme", 77, 5000));
        assertTrue(send("info").getAnswer().contains("Количество элементов: 1"));
    }

    @Test
    void addStoresTheTypedOrganization() throws IOException {
        assertEquals("Новый элемент добавлен в коллекцию", send("add", organization("Acme", 77, 5000)).getAnswer());
        Organization added = collection.getAllElements().get(0);
        assertEquals("Acme Full", added.getFullName());
        assertEquals(77L, added.getEmployeesCount());
        assertEquals("Tver", added.getPostalAddress().getTown().getName());
        assertTrue(added.getId() > 0);
    }

    @Test
    void addAsksAgainForInvalidValues() throws IOException {
        // Each invalid value is refused and asked for again. Turnover -5, x -600, employee count 0
        // and zip code 123 are each followed by the accepted values 5000, 1.5, 77 and 12345678.
        send("add", "Acme", "-5", "5000", "-600", "1.5", "2.5", "0", "77", "Acme Full", "TRUST", "Main",
                "123", "12345678", "Tver", "1", "2.5", "3");
        Organization added = collection.getAllElements().get(0);
        assertEquals(5000.0, added.getAnnualTurnover());
        assertEquals(1.5, added.getCoordinates().getX());
        assertEquals(77L, added.getEmployeesCount());
        assertEquals("12345678", added.getPostalAddress().getZipCode());
    }

    @Test
    void showListsElementsByName() throws IOException {
        send("add", organization("Beta", 20, 5000));
        send("add", organization("Acme", 10, 5000));
        String answer = send("show").getAnswer();
        // Acme is added after Beta yet must print first, so show orders the elements by name
        // rather than by insertion.
        assertTrue(answer.indexOf("name=Acme") >= 0 && answer.indexOf("name=Acme") < answer.indexOf("name=Beta"));
    }

    @Test
    void addIfMaxAddsOnlyAboveEveryEmployeesCount() throws IOException {
        send("add", organization("Acme", 20, 5000));
        // Beta's 30 is above Acme's 20, so it is added. Gamma's 25 is below Beta's 30, so it is
        // refused even though it beats Acme.
        assertEquals("Organization was added to collection", send("add_if_max", organization("Beta", 30, 5000)).getAnswer());
        assertEquals("Organization was not added to collection", send("add_if_max", organization("Gamma", 25, 5000)).getAnswer());
        assertEquals(List.of("Acme", "Beta"), names());
    }

    @Test
    void insertAtPutsTheElementAtThePositionWithANewId() throws IOException {
        send("add", organization("Acme", 10, 5000));
        send("add", organization("Beta", 20, 5000));
        assertEquals("Organization was inserted!", send("insertAt 0", organization("Gamma", 30, 5000)).getAnswer());
        assertEquals(List.of("Gamma", "Acme", "Beta"), names());
        // The inserted element gets an id larger than the ids handed out before it.
        assertTrue(collection.getAllElements().get(0).getId() > collection.getAllElements().get(2).getId());
        // With three elements, index 4 is out of range and a non-number is refused; neither
        // attempt changes the list.
        assertEquals("Invalid argument!", send("insertAt 4", organization("Delta", 40, 5000)).getAnswer());
        assertEquals("Invalid argument!", send("insertAt abc", organization("Delta", 40, 5000)).getAnswer());
        assertEquals(List.of("Gamma", "Acme", "Beta"), names());
    }

    @Test
    void updateReplacesTheElementWithThatId() throws IOException {
        send("add", organization("Acme", 10, 5000));
        int id = collection.getAllElements().get(0).getId();
        // Update keeps the id but replaces every other field with the typed organization.
        assertEquals("Organization was updated!", send("update " + id, organization("Beta", 20, 6000)).getAnswer());
        assertEquals(List.of("Beta"), names());
        assertEquals(id, collection.getAllElements().get(0).getId());
        // An id that no element has is refused with this text, which, unlike the other commands'
        // messages, has no exclamation mark.
        assertEquals("Invalid argument", send("update " + (id + 1), organization("Gamma", 30, 7000)).getAnswer());
        assertEquals(List.of("Beta"), names());
    }

    @Test
    void removeByIdRemovesOnlyThatElement() throws IOException {
        send("add", organization("Acme", 10, 5000));
        send("add", organization("Beta", 20, 5000));
        int id = collection.getAllElements().get(0).getId();
        assertEquals("removed by id!", send("remove_by_id " + id).getAnswer());
        assertEquals(List.of("Beta"), names());
        assertEquals("Invalid argument!", send("remove_by_id " + id).getAnswer());
        assertEquals("Invalid argument!", send("remove_by_id abc").getAnswer());
        // With no id the client sends nothing at all, so send returns null rather than an error
        // answer.
        assertNull(send("remove_by_id"));
        assertEquals(List.of("Beta"), names());
    }

    @Test
    void clearEmptiesOnlyAfterYes() throws IOException {
        send("add", organization("Acme", 10, 5000));
        // Answering No at the client's confirmation sends no request, and the element stays.
        assertNull(send("clear", "No"));
        assertEquals(1, collection.getAllElements().size());
        assertEquals("Collection cleared!", send("clear", "Yes").getAnswer());
        assertTrue(collection.getAllElements().isEmpty());
    }

    @Test
    void removeAllByAnnualTurnoverRemovesEqualOnes() throws IOException {
        send("add", organization("Acme", 10, 5000));
        send("add", organization("Beta", 20, 7000));
        send("add", organization("Gamma", 30, 5000));
        // Acme and Gamma both have turnover 5000.0, so the parameter 5000 removes both, while
        // Beta's 7000.0 stays.
        assertEquals("removed annual turnover", send("remove_all_by_annual_turnover 5000").getAnswer());
        assertEquals(List.of("Beta"), names());
        assertEquals("Invalid argument!", send("remove_all_by_annual_turnover abc").getAnswer());
        assertEquals(List.of("Beta"), names());
    }

    @Test
    void reorderSortsByEmployeesDescending() throws IOException {
        send("add", organization("Acme", 10, 5000));
        send("add", organization("Beta", 30, 5000));
        send("add", organization("Gamma", 20, 5000));
        assertEquals("collection was reordered!", send("reorder").getAnswer());
        // Reorder leaves the collection sorted from the largest employee count to the smallest,
        // the reverse of print_ascending.
        assertEquals(List.of(30L, 20L, 10L), employees());
    }

    @Test
    void printAscendingOrdersByEmployees() throws IOException {
        send("add", organization("Beta", 30, 5000));
        send("add", organization("Acme", 10, 5000));
        String answer = send("print_ascending").getAnswer();
        // Beta is added first, so the line for 10 coming first shows the answer is sorted, not in
        // insertion order.
        assertTrue(answer.indexOf("employeesCount=10") < answer.indexOf("employeesCount=30"));
    }

    @Test
    void printUniqueEmployeesCountDropsRepeats() throws IOException {
        send("add", organization("Acme", 10, 5000));
        send("add", organization("Beta", 10, 5000));
        send("add", organization("Gamma", 20, 5000));
        String answer = send("print_unique_employees_count").getAnswer();
        // Splitting on "10 " gives two parts only when that text occurs exactly once, so the
        // repeated count 10 must print a single time.
        assertEquals(2, answer.split("10 ", -1).length);
        assertTrue(answer.contains("20 "));
    }

    @Test
    void executeScriptBuildsTheRequestsOfItsLines() throws IOException {
        // The middle line names no command and must be dropped, leaving the requests of the other
        // two lines in order.
        Path script = Files.writeString(folder.resolve("script.txt"), "info\nbogus\nshow\n");
        List<Request> requests = ExecuteScriptFileNameCommand.execute(script.toString());
        assertEquals(List.of("info", "show"), requests.stream().map(Request::getCommand).collect(Collectors.toList()));
        // A missing file gives an empty list rather than an exception.
        assertTrue(ExecuteScriptFileNameCommand.execute(folder.resolve("none.txt").toString()).isEmpty());
    }

    @Test
    void unknownCommandSendsNothing() throws IOException {
        assertNull(send("bogus"));
    }

    @Test
    void saveWritesWhatLoadsBack() throws IOException {
        send("add", organization("Acme", 77, 5000));
        // Save writes wherever the static Server.FILE_NAME points, so the test aims it into the
        // temporary folder.
        Server.FILE_NAME = folder.resolve("saved.csv").toString();
        new SaveCommand().execute(null);
        Organization saved = collection.getAllElements().get(0);
        Organization loaded = CsvFileUtils.parseFromFile(Server.FILE_NAME).get(0);
        assertEquals(saved.getId(), loaded.getId());
        // The time of day is not compared, so it need not survive the save.
        assertEquals(saved.getCreationDate().toLocalDate(), loaded.getCreationDate().toLocalDate());
        assertEquals(saved.getPostalAddress().getTown().getName(), loaded.getPostalAddress().getTown().getName());
        assertEquals(saved.getEmployeesCount(), loaded.getEmployeesCount());
    }

    @Test
    void csvLinesBreakingARuleAreSkipped() throws IOException {
        // The columns are id, name, x, y, creation date, annual turnover, full name, employee
        // count, type, street, zip code, then the town's three coordinates and its name. Every
        // line after the first breaks one rule: too few fields, x of -600, a negative turnover, an
        // unknown type, a short zip code, or a value that does not parse as its number or date.
        // Only Acme therefore loads.
        Path file = Files.writeString(folder.resolve("rules.csv"),
                "1,Acme,1.5,2.5,2024-3-15,5000.0,Acme Full,10,TRUST,Main,12345678,1,2.5,3,Tver\n" +
                "2,Short,1.5,2.5,2024-3-15,5000.0\n" +
                "3,Far,-600,2.5,2024-3-15,5000.0,Far Full,10,TRUST,Main,12345678,1,2.5,3,Tver\n" +
                "4,Poor,1.5,2.5,2024-3-15,-1,Poor Full,10,TRUST,Main,12345678,1,2.5,3,Tver\n" +
                "5,Kind,1.5,2.5,2024-3-15,5000.0,Kind Full,10,CLUB,Main,12345678,1,2.5,3,Tver\n" +
                "6,Zip,1.5,2.5,2024-3-15,5000.0,Zip Full,10,TRUST,Main,123,1,2.5,3,Tver\n" +
                "7,Town,1.5,2.5,2024-3-15,5000.0,Town Full,10,TRUST,Main,12345678,x,2.5,3,Tver\n" +
                "x,Id,1.5,2.5,2024-3-15,5000.0,Id Full,10,TRUST,Main,12345678,1,2.5,3,Tver\n" +
                "9,Rich,1.5,2.5,2024-3-15,lots,Rich Full,10,TRUST,Main,12345678,1,2.5,3,Tver\n" +
                "10,Many,1.5,2.5,2024-3-15,5000.0,Many Full,ten,TRUST,Main,12345678,1,2.5,3,Tver\n" +
                "11,Day,1.5,2.5,2024-3,5000.0,Day Full,10,TRUST,Main,12345678,1,2.5,3,Tver\n" +
                "12,Month,1.5,2.5,2024-13-1,5000.0,Month Full,10,TRUST,Main,12345678,1,2.5,3,Tver\n");
        List<Organization> loaded = CsvFileUtils.parseFromFile(file.toString());
        assertEquals(List.of("Acme"), loaded.stream().map(Organization::getName).collect(Collectors.toList()));
    }
}
