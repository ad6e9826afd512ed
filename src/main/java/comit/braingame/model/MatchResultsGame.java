/*
 * Builds a match-results game whose MatchResult list comes from a MatchNumberBuilder sized by the
 * game weight. Both constructors pick a board size, run build() on the builder and only then read
 * its list. The list getter is @Exclude, so Firestore leaves it out when writing the object.
 */
package comit.braingame.model;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.IgnoreExtraProperties;

import comit.braingame.Util.GameMode;
import comit.braingame.Util.GameWeight;
import comit.braingame.game.MatchNumberBuilder;
import comit.braingame.game.MatchResult;

import java.util.ArrayList;

@IgnoreExtraProperties
public class MatchResultsGame extends Game {

    private ArrayList<MatchResult> matchResults;

    public MatchResultsGame() {
    }

    public MatchResultsGame(String title, int order, GameWeight gameWeight) {
        // The parent receives GameWeight.NONE here, while the board size still follows the
        // gameWeight argument.
        super(order, title, GameWeight.NONE);

        int boardSize = getBoardSize(gameWeight);

        MatchNumberBuilder builder = new MatchNumberBuilder(boardSize);
        builder.build();

        matchResults = builder.getMatchResultArrayList();
    }

    public MatchResultsGame(String title, int order, GameMode gameMode, GameWeight gameWeight) {
        super(order, title, gameWeight);

        int boardSize = getBoardSize(gameWeight);

        MatchNumberBuilder builder = new MatchNumberBuilder(boardSize);
        builder.build();

        matchResults = builder.getMatchResultArrayList();
    }

    /**
     * LOW, MEDIUM and HIGH give 12, 16 and 20; any other value, such as NONE, falls through to 12.
     */
    private int getBoardSize(GameWeight gameWeight) {
        switch (gameWeight) {

            case LOW:
                return 12;
            case MEDIUM:
                return 16;
            case HIGH:
                return 20;
        }
        return 12;
    }

    @Exclude
    public ArrayList<MatchResult> getMatchResults() {
        return matchResults;
    }

}
