/*
 * Checks the printed output of the hill climber: the whole program must show four named starting
 * boards in order, each with its first value and a final verdict, and a single climb must end on a
 * solution or stop stuck.
 */
package oblavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MainTest {

    private static final String VERDICT = "(Nalezli jsme reseni!|Uvaznuti s hodnotou: \\d+)";

    @Test
    public void programClimbsFromTheFourBoardsInOrder() {
        String out = Boards.printed(() -> Main.main(new String[0]));
        // Splitting on the header leaves the text before the first header as piece zero, so five
        // pieces mean exactly four boards.
        String[] sections = out.split("\n#################### ");
        assertEquals(5, sections.length);
        String[] names = {"Ze zadani:", "Jeden konflikty:", "Tri konflikty:", "Nahodne:"};
        // The random board's first value changes between runs, so only a number is required.
        String[] firstValues = {"17", "1", "3", "\\d+"};
        for (int i = 0; i < 4; i++) {
            String section = sections[i + 1];
            assertTrue(section, section.startsWith(names[i] + "\n"));
            assertTrue(section, section.matches(
                    "(?s).*\nPrvn\u00ed hodnota: " + firstValues[i] + "\n.*\n" + VERDICT + "\n"));
        }
    }

    @Test
    public void climbEndsOnASolutionOrStopsStuck() {
        String out = Boards.printed(() -> new Main().hillClimbing(Boards.board("a1 b5 c8 d6 e3 f7 g2 h8")));
        assertTrue(out, out.endsWith("\nNalezli jsme reseni!\n"));

        // The SOFT board is already stuck at value 1, so the climb prints the same board at the
        // start and at the end.
        out = Boards.printed(() -> new Main().hillClimbing(new State(State.Type.SOFT)));
        String start = "a7,b4,c2,d5,e8,f6,g3,h1,\n";
        assertTrue(out, out.startsWith("START hill climbing:\n" + start));
        assertTrue(out, out.endsWith("Koncime splhani s vysledkem:\n" + start + "Uvaznuti s hodnotou: 1\n"));
    }
}
