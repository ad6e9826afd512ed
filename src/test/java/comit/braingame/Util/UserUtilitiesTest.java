/*
 * Pins UserUtilities' level tables: the free-coin grant for each level, and the boundaries at
 * which calculateLevel moves to the next level.
 */
package comit.braingame.Util;

import org.junit.Test;

import comit.braingame.model.Level;

import static org.junit.Assert.assertEquals;

public class UserUtilitiesTest {

    @Test
    public void freeCoinsGrowWithTheLevel() {
        int[] coins = {2000, 5000, 10000, 20000, 50000, 100000, 100000};
        for (int level = 1; level <= 7; level++) {
            assertEquals(coins[level - 1], UserUtilities.getFreeCoins(level));
        }
        // Level 0 gets the level-1 grant, 2000.
        assertEquals(2000, UserUtilities.getFreeCoins(0));
    }

    @Test
    public void eachLevelEndsAtItsBoundaryWhereCalculateLevelStartsTheNext() {
        int[] boundaries = {8000, 50000, 200000, 400000, 700000, 1000000};
        assertEquals(1, UserUtilities.calculateLevel(0).getNumber());
        for (int level = 1; level <= 6; level++) {
            int boundary = UserUtilities.getLevelBoundary(new Level(level));
            assertEquals(boundaries[level - 1], boundary);
            // A boundary is the first value of the next level: for level 1, 7999 gives level 1 and
            // 8000 gives level 2.
            assertEquals(level, UserUtilities.calculateLevel(boundary - 1).getNumber());
            assertEquals(level + 1, UserUtilities.calculateLevel(boundary).getNumber());
        }
        // Past the last boundary, 1000000, the level stays at 7.
        assertEquals(7, UserUtilities.calculateLevel(5000000).getNumber());
    }
}
