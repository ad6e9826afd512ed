/*
 * Checks that LandmarkBuilder's five rearrangement types each move a 25-field board by a different
 * turn or mirror of the square. The board is built with number i at index i, so the index each
 * rearranged field came from gives the whole mapping, which is then tested for adjacency and
 * distinctness.
 */
package comit.braingame.game;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import comit.braingame.model.NumberField;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LandmarkBuilderTest {

    @Test
    public void eachOfTheFiveRearrangementsIsAnotherTurnOrMirrorOfTheWholeBoard() {
        ArrayList<NumberField> board = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            NumberField field = new NumberField();
            field.setNumber(i);
            board.add(field);
        }
        Set<List<Integer>> arrangements = new HashSet<>();
        for (int type = 1; type <= 5; type++) {
            List<NumberField> rearranged = new LandmarkBuilder(board, type).getRearrangeNumberFields();
            // Size 25 and containing every original field together make the rearrangement a
            // permutation, with no field dropped or repeated.
            assertTrue("each field once", rearranged.size() == 25 && new HashSet<>(rearranged).containsAll(board));
            List<Integer> from = new ArrayList<>();
            for (NumberField field : rearranged) {
                from.add(board.indexOf(field));
            }
            // A turn or mirror keeps adjacent cells adjacent, so every horizontal pair (i, i + 1
            // within a row) and vertical pair (i, i + 5) must come from neighbouring original
            // cells; an arbitrary shuffle would fail.
            for (int i = 0; i < 25; i++) {
                if (i % 5 < 4) {
                    assertTrue("neighbours stay neighbours", neighbours(from.get(i), from.get(i + 1)));
                }
                if (i < 20) {
                    assertTrue("neighbours stay neighbours", neighbours(from.get(i), from.get(i + 5)));
                }
            }
            arrangements.add(from);
        }
        // Of the square's eight symmetries, the identity is excluded, so the five types must be
        // five distinct ones among the other seven.
        assertEquals("five different, none the board as it was", 5, arrangements.size());
        List<Integer> unchanged = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            unchanged.add(i);
        }
        assertTrue(!arrangements.contains(unchanged));
    }

    /**
     * Neighbours are exactly one step apart by rows plus columns: 4 and 5 lie at row 0, column 4
     * and row 1, column 0, a distance of 5, so they are not neighbours.
     */
    private static boolean neighbours(int first, int second) {
        return Math.abs(first / 5 - second / 5) + Math.abs(first % 5 - second % 5) == 1;
    }
}
