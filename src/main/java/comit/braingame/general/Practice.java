/*
 * Builds the fixed set of five single games offered for practice, each paired with a duration of
 * 180, and exposes them as one list. The list is filled once in the constructor, in the order
 * dance numbers, find numbers, dots flow, match results, overlay board.
 */
package comit.braingame.general;

import comit.braingame.constance.GameName;
import comit.braingame.model.SingleGame;

import java.util.ArrayList;

public class Practice {
    private ArrayList<SingleGame> singleGames = new ArrayList<>();

    public static final int MATCH_RESULTS_GAME_DURATION = 180;
    public static final int OVERLAY_BOARD_GAME_DURATION = 180;
    public static final int DOTS_FLOW_GAME_DURATION = 180;
    public static final int FIND_NUMBERS_GAME_DURATION = 180;
    public static final int DANCE_NUMBERS_GAME_DURATION = 180;

    public Practice() {
        SingleGame danceNumbersGame = new SingleGame(GameName.DANCE_NUMBERS, DANCE_NUMBERS_GAME_DURATION);
        SingleGame findNumbersGame = new SingleGame(GameName.FIND_NUMBERS, FIND_NUMBERS_GAME_DURATION);
        SingleGame dotsFlowGame = new SingleGame(GameName.DOTS_FLOW, DOTS_FLOW_GAME_DURATION);
        SingleGame matchResultsGame = new SingleGame(GameName.MATCH_RESULTS, MATCH_RESULTS_GAME_DURATION);
        SingleGame overlayBoardGame = new SingleGame(GameName.OVERLAY_BOARD, OVERLAY_BOARD_GAME_DURATION);

        singleGames.add(danceNumbersGame);
        singleGames.add(findNumbersGame);
        singleGames.add(dotsFlowGame);
        singleGames.add(matchResultsGame);
        singleGames.add(overlayBoardGame);
    }

    public ArrayList<SingleGame> getSingleGames() {
        // Returns the internal list itself, so a caller that adds or removes entries changes this
        // Practice object's games.
        return singleGames;
    }

}
