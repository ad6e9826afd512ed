/*
 * Holds a room's entry fee and a prize factor that grows with the player count, and splits the pot
 * of fee times factor 50/30/20 among the top three places. The factor stays at 3 until update is
 * first called.
 */
package comit.braingame.dailyLeague;

import javax.inject.Inject;

public class Prize {

    private int entryFee;
    private int prizeFactor = MIN_PRIZE_FACTOR;

    private static final int MIN_PRIZE_FACTOR = 3;
    private static final int MAX_PRIZE_FACTOR = 10;

    @Inject
    public Prize(int entryFee) {
        this.entryFee = entryFee;
    }


    public void update(int numberOfPlayers) {
        updatePrizeFactor(numberOfPlayers);

    }

    // One extra factor step per 15 players, capped at MAX_PRIZE_FACTOR
    private void updatePrizeFactor(int numberOfPlayers) {
        // Integer division truncates, e.g. 44 players gives 44/15=2 and factor 5, while 120
        // players gives 8+3=11, capped to 10; a count of -15 or lower would give a factor under 3.
        int newPrizeFactor = (numberOfPlayers / 15) + MIN_PRIZE_FACTOR;

        if (newPrizeFactor > MAX_PRIZE_FACTOR) {
            prizeFactor = MAX_PRIZE_FACTOR;
        } else {
            prizeFactor = newPrizeFactor;
        }
    }

    public int getFirstPlaceValue() {
        // E.g. fee 10 with factor 3 makes a pot of 30, paying 15, 9 and 6 after the cast
        // truncates; the int product is computed before the double multiply.
        return (int) ((entryFee * prizeFactor) * 0.5);
    }

    public int getSecondPlaceValue() {

        return (int) ((entryFee * prizeFactor) * 0.3);
    }

    public int getThirdPlaceValue() {

        return (int) ((entryFee * prizeFactor) * 0.2);
    }


}
