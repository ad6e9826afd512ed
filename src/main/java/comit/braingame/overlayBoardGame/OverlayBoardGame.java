/*
 * Builds the round plan for an overlay-board game. The constructor picks a list of eight
 * RoundWeight levels from the game's weight, then creates numberOfRounds Round objects, each given
 * one of those levels by its position. Rounds are looked up by index through getRound, and
 * getRoundWeight reads the level list directly. The no-argument constructor leaves both lists
 * empty and numberOfRounds at 30.
 */
package comit.braingame.overlayBoardGame;

import comit.braingame.Util.GameWeight;
import comit.braingame.model.Game;

import java.util.ArrayList;

public class OverlayBoardGame extends Game {

    private int numberOfRounds = 30;
    private ArrayList<RoundWeight> roundWeights = new ArrayList<>();
    private ArrayList<Round> rounds = new ArrayList<>();

    public OverlayBoardGame() {
    }

    /**
     * generateRoundWeights must run after super, because it reads getWeight(), and before the
     * loop, which reads the list it fills.
     */
    public OverlayBoardGame(String gameTag, int gameTime, int numberOfRounds, GameWeight gameWeight) {
        super(gameTime, gameTag, gameWeight);
        this.numberOfRounds = numberOfRounds;

        generateRoundWeights();

        // Position p = i-1 maps to a level: p 0 to 4 get levels 0 to 4 one each, p 5 to 7 get
        // level 5, p 8 to 11 get level 6, and every later round gets level 7. Example: with 30
        // rounds, rounds 13 to 30 all use level 7.
        for (int i = 1; i <= numberOfRounds; i++) {
            if (i-1 < 1) {
                rounds.add(new Round(getRoundWeight(0)));
            } else if (i-1 < 2 ) {
                rounds.add(new Round(getRoundWeight(1)));
            } else if (i-1 < 3) {
                rounds.add(new Round(getRoundWeight(2)));
            } else if (i-1 < 4) {
                rounds.add(new Round(getRoundWeight(3)));
            } else if (i-1 < 5) {
                rounds.add(new Round(getRoundWeight(4)));
            } else if (i-1 < 8) {
                rounds.add(new Round(getRoundWeight(5)));
            } else if (i-1 < 12) {
                rounds.add(new Round(getRoundWeight(6)));
            } else {
                rounds.add(new Round(getRoundWeight(7)));
            }
        }
    }

    public int getNumberOfRounds() {
        return numberOfRounds;
    }

    public ArrayList<RoundWeight> getRoundWeights() {
        return roundWeights;
    }

    public ArrayList<Round> getRounds() {
        return rounds;
    }

    /**
     * Fills exactly eight entries, easiest first, so every index 0 to 7 that the constructor asks
     * for exists. NONE and LOW share the easiest list, MEDIUM gets the middle one, and any other
     * weight gets the hardest. The same RoundWeight instance can appear several times, so repeated
     * entries are shared objects.
     */
    private void generateRoundWeights() {
        RoundWeight weightVeryLow = new RoundWeight(2, 0.25, 1);
        RoundWeight weightLow = new RoundWeight(2, 0.5, 2);
        RoundWeight weightMedium = new RoundWeight(3, 0.5, 2);
        RoundWeight weightMediumHigh = new RoundWeight(3, 0.4, 3);
        RoundWeight weightHigh = new RoundWeight(4, 0.5, 3);
        RoundWeight weightVeryHigh = new RoundWeight(4, 0.4, 4);
        RoundWeight weightExtremelyHigh = new RoundWeight(4, 0.6, 4);
        RoundWeight weightHell = new RoundWeight(4, 0.8, 4);

        if (getWeight() == GameWeight.NONE || getWeight() == GameWeight.LOW) {
            roundWeights.add(weightVeryLow);
            roundWeights.add(weightVeryLow);
            roundWeights.add(weightVeryLow);
            roundWeights.add(weightLow);
            roundWeights.add(weightMedium);
            roundWeights.add(weightMediumHigh);
            roundWeights.add(weightVeryHigh);
            roundWeights.add(weightExtremelyHigh);
        } else if (getWeight() == GameWeight.MEDIUM) {
            roundWeights.add(weightLow);
            roundWeights.add(weightMedium);
            roundWeights.add(weightMediumHigh);
            roundWeights.add(weightHigh);
            roundWeights.add(weightVeryHigh);
            roundWeights.add(weightExtremelyHigh);
            roundWeights.add(weightHell);
            roundWeights.add(weightHell);
        } else {
            roundWeights.add(weightMedium);
            roundWeights.add(weightMediumHigh);
            roundWeights.add(weightHigh);
            roundWeights.add(weightVeryHigh);
            roundWeights.add(weightExtremelyHigh);
            roundWeights.add(weightHell);
            roundWeights.add(weightHell);
            roundWeights.add(weightHell);
        }
    }

    public RoundWeight getRoundWeight(int position) {
        return roundWeights.get(position);
    }

    public Round getRound(int position) {
        return rounds.get(position);
    }
}
