/*
 * Holds the round index to show next and the size of the flow just finished;
 * FindNumbersGameActivity.onGameRound scores points from that size and stores the round for
 * startNextRound.
 */
package comit.braingame.events;

public class GameRoundEvent {

    private int nextRound;
    private int previousFlowSize;

    public GameRoundEvent(int nextRound, int previousFlowSize) {
        this.nextRound = nextRound;
        this.previousFlowSize = previousFlowSize;
    }

    public int getNextRound() {
        return nextRound;
    }

    public void setNextRound(int nextRound) {
        this.nextRound = nextRound;
    }

    public int getPreviousFlowSize() {
        return previousFlowSize;
    }

    public void setPreviousFlowSize(int previousFlowSize) {
        this.previousFlowSize = previousFlowSize;
    }
}
