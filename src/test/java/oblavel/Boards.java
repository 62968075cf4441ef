/*
 * Builds boards for the tests and captures what code prints: board turns each space-separated
 * square into a Dama keyed by its column letter, with the row parsed from the digits after it, and
 * printed redirects System.out into a buffer while the given code runs.
 */
package oblavel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

/**
 * Test helpers: a board from squares such as "a1 b5 c8", and what a piece of code prints.
 */
class Boards {

    static final String SOLUTION = "a1 b5 c8 d6 e3 f7 g2 h4";

    static State board(String squares) {
        Map<Character, Dama> damy = new TreeMap<Character, Dama>();
        for (String sq : squares.split(" ")) {
            // A repeated column letter replaces the earlier queen, so the board holds at most one
            // queen per column.
            damy.put(sq.charAt(0), new Dama(sq.charAt(0), Integer.parseInt(sq.substring(1)), 0));
        }
        return new State(damy);
    }

    static String printed(Runnable run) {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            run.run();
        } finally {
            System.setOut(old);
        }
        return out.toString(StandardCharsets.UTF_8);
    }
}
