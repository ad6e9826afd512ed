/*
 * Maps a match type string to a per-game duration and a whole-match duration, with the games for
 * each type kept as arrays of game tags. The match duration is the number of tags for that type
 * times its per-game duration. Any string other than BASIC, ADVANCE, PROFESSIONAL or GENIUS falls
 * back to the BASIC values.
 */
package comit.braingame.general;

public class MatchUtility {

    public static final int BASIC_GAME_DURATION = 35;
    public static final int ADVANCE_GAME_DURATION = 45;
    public static final int PROFESSIONAL_GAME_DURATION = 55;
    public static final int GENIUS_GAME_DURATION = 60;

    /**
     * Each array's length is the game count that getMatchDuration multiplies by; these arrays are
     * public and not final, so replacing one changes that result.
     */
    public static String gameOrderTagsForBasicMatchType[] = {"dotsFlowGame", "overlayBoardGame"};
    public static String gameOrderTagsForAdvanceMatchType[] = {"danceNumbersGame", "overlayBoardGame", "matchResultsGame"};
    public static String gameOrderTagsForProfessionalMatchType[] = {"dotsFlowGame", "danceNumbersGame", "overlayBoardGame", "matchResultsGame"};
    public static String gameOrderTagsForGeniusMatchType[] = {"overlayBoardGame", "findNumberGame", "dotsFlowGame", "danceNumbersGame", "matchResultsGame"};

    /**
     * matchType must not be null, since equals is called on it; the match is case-sensitive, so
     * lower-case input takes the fallback branch.
     */
    public static int getGameDuration(final String matchType) {
        int gameDuration = 0;

        if (matchType.equals("BASIC")) {
            gameDuration = BASIC_GAME_DURATION;
        } else if (matchType.equals("ADVANCE")) {
            gameDuration = ADVANCE_GAME_DURATION;
        } else if (matchType.equals("PROFESSIONAL")) {
            gameDuration = PROFESSIONAL_GAME_DURATION;
        } else if (matchType.equals("GENIUS")) {
            gameDuration = GENIUS_GAME_DURATION;
        } else {
            gameDuration = BASIC_GAME_DURATION;
        }

        return gameDuration;
    }

    /**
     * Example: GENIUS has five tags, giving 5 * 60 = 300; ADVANCE has three, giving 3 * 45 = 135;
     * an unknown type gives 2 * 35 = 70.
     */
    public static int getMatchDuration(final String matchType) {
        int matchDuration = 0;

        if (matchType.equals("BASIC")) {
            matchDuration = gameOrderTagsForBasicMatchType.length * BASIC_GAME_DURATION;
        } else if (matchType.equals("ADVANCE")) {
            matchDuration = gameOrderTagsForAdvanceMatchType.length * ADVANCE_GAME_DURATION;
        } else if (matchType.equals("PROFESSIONAL")) {
            matchDuration = gameOrderTagsForProfessionalMatchType.length * PROFESSIONAL_GAME_DURATION;
        } else if (matchType.equals("GENIUS")) {
            matchDuration = gameOrderTagsForGeniusMatchType.length * GENIUS_GAME_DURATION;
        } else {
            matchDuration = gameOrderTagsForBasicMatchType.length * BASIC_GAME_DURATION;
        }

        return matchDuration;
    }
}
