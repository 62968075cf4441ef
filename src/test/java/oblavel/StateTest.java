/*
 * Checks State against known boards: conflict counts and value of the default board, the
 * neighbours that getNext offers, equality by queen placement, and that random boards fill columns
 * a to h and over many runs use all eight rows.
 */
package oblavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Test;

public class StateTest {

    @Test
    public void scoresABoard() {
        State state = new State(State.Type.DEFAULT);
        // Expected conflicts of the default board's queens in column order a to h; the board's
        // value of 17 is half of their sum, 34.
        int[] conflicts = {3, 5, 4, 4, 5, 5, 5, 3};
        int i = 0;
        for (Dama d : state.getDamy().values()) {
            assertEquals(d.toString(), conflicts[i++], d.getConflict());
        }
        assertEquals(17, state.value());
        assertFalse(state.isSolution());
        assertEquals("a4,b3,c2,d5,e4,f3,g2,h3,\n", Boards.printed(state::print));

        State solution = Boards.board(Boards.SOLUTION);
        assertEquals(0, solution.value());
        assertTrue(solution.isSolution());
    }

    @Test
    public void listsTheBestNeighbours() {
        State state = new State(State.Type.DEFAULT);
        List<State> next = state.getNext();
        assertFalse(next.isEmpty());
        int value = next.get(0).value();
        assertTrue(value < 17);
        // Every neighbour must share the same value and differ from the start in the row of
        // exactly one queen.
        for (State s : next) {
            assertEquals(value, s.value());
            int moved = 0;
            for (char c = 'a'; c <= 'h'; c++) {
                if (s.getDamy().get(c).getRow() != state.getDamy().get(c).getRow()) {
                    moved++;
                }
            }
            assertEquals(1, moved);
        }

        // A solution has no neighbour with a lower value, so it gets no next boards.
        assertTrue(Boards.board(Boards.SOLUTION).getNext().isEmpty());
    }

    @Test
    public void boardsWithTheSameQueensAreEqual() {
        assertEquals(Boards.board(Boards.SOLUTION), Boards.board(Boards.SOLUTION));
        assertFalse(Boards.board(Boards.SOLUTION).equals(Boards.board("a1 b5 c8 d6 e3 f7 g2 h8")));
    }

    @Test
    public void randomBoardsUseEveryRow() {
        Set<Integer> rows = new TreeSet<Integer>();
        // Rows are pooled over 300 random boards, and the pooled set must contain every row from 1
        // to 8.
        for (int i = 0; i < 300; i++) {
            State state = new State(State.Type.GEN);
            assertEquals("[a, b, c, d, e, f, g, h]", state.getDamy().keySet().toString());
            for (Dama d : state.getDamy().values()) {
                rows.add(d.getRow());
            }
        }
        assertEquals("[1, 2, 3, 4, 5, 6, 7, 8]", rows.toString());
    }
}
