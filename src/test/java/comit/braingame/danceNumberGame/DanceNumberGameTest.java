/*
 * Checks the list sizes that DanceNumberGame generates. Practice makes 20 lists sized min(4 +
 * 2*(round/2), 16): rounds 0 and 1 have 4 digits, rounds 2 and 3 have 6, and from round 12 there
 * are 16. The HIGH-weight game with a count of 15 makes 15 lists sized min(4 + 2*round, 16), which
 * reach 16 at round 6. Only the practice digits are checked to lie between 1 and 9.
 */
package comit.braingame.danceNumberGame;

import org.junit.Test;

import java.util.List;

import comit.braingame.Util.GameWeight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DanceNumberGameTest {

    @Test
    public void listsOfDigitsGrowByTwoUpToSixteenEveryOtherRoundInPracticeAndEveryRoundWhenHeavy() {
        List<NumberList> practice = new DanceNumberGame().getNumberListBunch();
        List<NumberList> heavy = new DanceNumberGame("danceNumbersGame", 60, 15, GameWeight.HIGH).getNumberListBunch();
        assertEquals(20, practice.size());
        assertEquals(15, heavy.size());
        for (int round = 0; round < practice.size(); round++) {
            assertEquals("practice list " + round, Math.min(4 + 2 * (round / 2), 16), practice.get(round).size());
            for (int digit : practice.get(round).getNumbers()) {
                assertTrue(digit >= 1 && digit <= 9);
            }
        }
        for (int round = 0; round < heavy.size(); round++) {
            assertEquals("heavy list " + round, Math.min(4 + 2 * round, 16), heavy.get(round).size());
        }
    }
}
