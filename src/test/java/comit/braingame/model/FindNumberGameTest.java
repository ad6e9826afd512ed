/*
 * Checks every round board FindNumberGame builds for each GameWeight: distinct numbers, a flow
 * drawn from the board that grows with the round, six landmarks including one full edge, and a
 * valid rearrangement type. The flag on each field must agree with the round's flow list, so
 * either view of the flow can be trusted.
 */
package comit.braingame.model;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import comit.braingame.Util.GameWeight;
import comit.braingame.game.NumberFlowList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FindNumberGameTest {

    @Test
    public void eachBoardHasDistinctNumbersAFlowOnItGrowingByWeightAndAnEdgeOfLandmarks() {
        // Starting flow sizes by GameWeight ordinal, in declaration order.
        int[] smallestFlow = {1, 1, 2, 3};
        for (GameWeight weight : GameWeight.values()) {
            FindNumberGame game = new FindNumberGame("findNumberGame", 60, 30, weight);
            assertEquals(30, game.getAllNumberFlowLists().size());
            for (int round = 0; round < 30; round++) {
                List<NumberField> board = game.getAllNumberFlowLists().get(round).getNumberFields();
                List<NumberField> flow = game.getAllInFlowLists().get(round).getNumberFieldList();
                Set<Integer> numbers = new HashSet<>();
                int landmarks = 0;
                for (NumberField field : board) {
                    numbers.add(field.getNumber());
                    landmarks += field.isLandmark() ? 1 : 0;
                    // A field is flagged in the flow exactly when the round's flow list holds it.
                    assertEquals(flow.contains(field), field.isInFlow());
                }
                assertEquals(25, numbers.size());
                // The flow grows by one every two rounds up to 7: starting at 2, rounds 0, 1 and 2
                // have 2, 3 and 3 numbers.
                assertEquals(Math.min(smallestFlow[weight.ordinal()] + (round + 1) / 2, 7), flow.size());
                assertTrue(board.containsAll(flow));
                assertEquals(6, landmarks);
                // One edge must be all landmarks: the top row (0, step 1), the bottom row (20,
                // step 1), the left column (0, step 5) or the right column (4, step 5).
                assertTrue("a landmark edge", edge(board, 0, 1) || edge(board, 20, 1) || edge(board, 0, 5) || edge(board, 4, 5));
                int type = game.getRearrangeTypeIdList().get(round);
                assertTrue(type >= 1 && type <= 5);
            }
        }
    }

    /**
     * Checks the five cells from start, step apart, and returns false at the first one that is not
     * a landmark.
     */
    private static boolean edge(List<NumberField> board, int start, int step) {
        for (int i = 0; i < 5; i++) {
            if (!board.get(start + i * step).isLandmark()) {
                return false;
            }
        }
        return true;
    }
}
