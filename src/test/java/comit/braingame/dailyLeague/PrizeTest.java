/*
 * Checks the prize arithmetic: the pot is entry fee times a factor and is split 50/30/20. With a
 * fee of 1000 the factor starts at 3, so the pot is 3000 and pays 1500, 900 and 600. update rises
 * the factor as min(3 + players/15, 10).
 */
package comit.braingame.dailyLeague;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PrizeTest {

    @Test
    public void potOfEntryFeeTimesFactorIsSplitFiftyThirtyTwenty() {
        Prize prize = new Prize(1000);
        assertEquals(1500, prize.getFirstPlaceValue());
        assertEquals(900, prize.getSecondPlaceValue());
        assertEquals(600, prize.getThirdPlaceValue());
    }

    @Test
    public void factorGrowsByOneEveryFifteenPlayersUpToTen() {
        Prize prize = new Prize(100);
        // With a fee of 100: 14 players gives factor 3 (first 150), 15 gives 4 (200), 104 gives
        // 3+6=9 (450), 105 gives 10 (500), and 1000 players stays capped at 10.
        prize.update(14);
        assertEquals(150, prize.getFirstPlaceValue());
        prize.update(15);
        assertEquals(200, prize.getFirstPlaceValue());
        prize.update(104);
        assertEquals(450, prize.getFirstPlaceValue());
        prize.update(105);
        assertEquals(500, prize.getFirstPlaceValue());
        prize.update(1000);
        assertEquals(500, prize.getFirstPlaceValue());
    }
}
