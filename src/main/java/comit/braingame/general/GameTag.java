/*
 * Holds the string tags that identify each game; GamesEngine uses them to choose which game to
 * build and what weight it gets.
 */
package comit.braingame.general;

public class GameTag {
    public static final String FIND_NUMBERS ="findNumberGame";
    public static final String DANCE_NUMBERS ="danceNumbersGame";
    public static final String OVERLAY_BOARD = "overlayBoardGame";
    public static final String MATCH_RESULTS = "matchResultsGame";
    public static final String DOTS_FLOW = "dotsFlowGame";
}
