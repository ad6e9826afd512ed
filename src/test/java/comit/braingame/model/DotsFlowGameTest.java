/*
 * Checks the dot boards DotsFlowGame prepares: the count per round, the number of dots in the flow
 * and the blink order of those dots. Every board has 16 fields, and the number of dots in the flow
 * must match the length of the blink order.
 */
package comit.braingame.model;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import comit.braingame.game.RepeatFlowField;
import comit.braingame.game.RepeatFlowList;

import static org.junit.Assert.assertEquals;

public class DotsFlowGameTest {

    @Test
    public void afterAnEmptyBoardEachRoundBlinksOneMoreDotEveryTwoRoundsUpToSixteen() {
        // Asking for 40 rounds yields 41 boards, the first of them empty.
        List<RepeatFlowList> boards = new DotsFlowGame("dotsFlowGame", 60, 40).getAllRepeatFlowLists();
        assertEquals(41, boards.size());
        for (int i = 0; i < boards.size(); i++) {
            // Round 1 and round 2 have 3 dots, round 3 has 4, round 27 reaches 16, and round 29
            // would reach 17 but is capped at 16.
            int expected = i == 0 ? 0 : Math.min(3 + (i - 1) / 2, 16);
            int inFlow = 0;
            for (RepeatFlowField field : boards.get(i).getRepeatFlowFields()) {
                inFlow += field.isInFlow() ? 1 : 0;
            }
            assertEquals(16, boards.get(i).getRepeatFlowFields().size());
            assertEquals("dots in round " + i, expected, inFlow);
            // The sorted blink order must be exactly 0 up to the dot count minus one, so each dot
            // blinks once and no step is missing.
            List<Integer> order = new ArrayList<>(boards.get(i).getAnimFlowOrderList());
            order.sort(null);
            for (int j = 0; j < expected; j++) {
                assertEquals("blink order of round " + i, j, (int) order.get(j));
            }
            assertEquals(expected, order.size());
        }
    }
}
