/*
 * Checks the points GamePointStrategy gives for the dots flow and overlay board strategies at
 * every size, with each result stored at its size's index so that a whole table can be compared at
 * once.
 */
package comit.braingame.pointstrategy;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;

public class GamePointStrategyTest {

    @Test
    public void pointsFollowTheSizeOfWhatWasSolved() {
        int[] dotsFlow = new int[17];
        int[] overlayWon = new int[5];
        int[] overlayLost = new int[5];
        for (int size = 3; size <= 16; size++) {
            dotsFlow[size] = GamePointStrategy.INSTANCE.wonPoint(new DotsFlowGamePointStrategy(size));
        }
        for (int size = 2; size <= 4; size++) {
            overlayWon[size] = GamePointStrategy.INSTANCE.wonPoint(new OverlayBoardGamePointStrategy(size));
            overlayLost[size] = GamePointStrategy.INSTANCE.lostPoint(new OverlayBoardGamePointStrategy(size));
        }
        // Unused indexes stay 0. Dots flow gives 4 at sizes 3 and 4 and 2 more every two sizes,
        // staying at 10 from size 9 on; overlay gives 4, 4 and 8 for a win and 2, 2 and 5 for a
        // loss at sizes 2 to 4.
        assertArrayEquals(new int[]{0, 0, 0, 4, 4, 6, 6, 8, 8, 10, 10, 10, 10, 10, 10, 10, 10}, dotsFlow);
        assertArrayEquals(new int[]{0, 0, 4, 4, 8}, overlayWon);
        assertArrayEquals(new int[]{0, 0, 2, 2, 5}, overlayLost);
    }
}
