/*
 * Answers with a fixed Russian-language reference of command names, their arguments and their
 * effects. The request is ignored and the collection is not touched.
 */
package server.Commands;

import common.messages.Request;
import common.messages.Response;

public class HelpCommand implements Command {
    @Override
    public Response execute(Request param) {
        Response response = new Response();
        // Each entry reads: the name, an optional argument in braces, a colon, then a description.
        // The names are what users type, and CommandHandler matches them exactly against each
        // command's getCommandName. Renaming a command therefore means editing this text as well,
        // or users will be shown a name that no longer resolves.
        response.setAnswer(
                "СПРАВКА ПО ДОСТУПНЫМ КОМАНДАМ:\n" +
                "help : вывести справку по доступным командам\n" +
                "info : вывести в стандартный поток вывода информацию о коллекции (тип, дата инициализации, количество элементов и т.д.)\n" +
                "show : вывести в стандартный поток вывода все элементы коллекции в строковом представлении\n" +
                "add : добавить новый элемент в коллекцию\n" +
                "update {id}: обновить значение элемента коллекции, id которого равен заданному\n" +
                "remove_by_id {id} : удалить элемент из коллекции по его id\n" +
                "clear : очистить коллекцию\n" +
                "save : сохранить коллекцию в файл\n" +
                "execute_script {папка/название.расширение} : считать и исполнить скрипт из указанного файла. В скрипте содержатся команды в таком же виде, в котором их вводит пользователь в интерактивном режиме.\n" +
                "exit : завершить программу (без сохранения в файл)\n" +
                "insertAt {id}: добавить новый элемент в заданную позицию\n" +
                "add_if_max : добавить новый элемент в коллекцию, если его значение превышает значение наибольшего элемента этой коллекции (сравниваем по количеству сотрудников)\n" +
                "reorder : отсортировать коллекцию в порядке, обратном нынешнему\n" +
                "remove_all_by_annual_turnover {annualTurnover} : удалить из коллекции все элементы, значение поля annualTurnover которого эквивалентно заданному\n" +
                "print_ascending : вывести элементы коллекции в порядке возрастания\n" +
                "print_unique_employees_count : вывести уникальные значения поля employeesCount всех элементов в коллекции");
        // A new Response is built on every call, so no reply object is shared between requests.
        return response;
    }

    @Override
    public String getCommandName() {
        return "help";
    }
}
