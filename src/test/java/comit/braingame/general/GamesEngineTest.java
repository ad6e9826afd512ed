/*
 * Checks which games GamesEngine builds for each match type, in what order and with what length.
 * Each case initialises the Match singleton with the type, reads the engine's games as "tag order
 * seconds" strings and compares the whole list, then clears the engine.
 */
package comit.braingame.general;

import org.junit.Test;

import comit.braingame.AppTestBase;
import comit.braingame.model.Game;
import comit.braingame.model.MatchType;
import comit.braingame.model.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class GamesEngineTest extends AppTestBase {

    @Test
    public void eachMatchTypeHasItsGamesInOrderAndItsGameLength() {
        // Harder types get more games and longer ones: 2 games of 35 seconds for BASIC, up to 5
        // games of 60 seconds for GENIUS.
        assertGames("BASIC", "dotsFlowGame 1 35s", "overlayBoardGame 2 35s");
        assertGames("ADVANCE", "danceNumbersGame 1 45s", "overlayBoardGame 2 45s", "matchResultsGame 3 45s");
        assertGames("PROFESSIONAL", "dotsFlowGame 1 55s", "danceNumbersGame 2 55s", "overlayBoardGame 3 55s",
                "matchResultsGame 4 55s");
        assertGames("GENIUS", "overlayBoardGame 1 60s", "findNumberGame 2 60s", "dotsFlowGame 3 60s",
                "danceNumbersGame 4 60s", "matchResultsGame 5 60s");
    }

    /** The games of a new match of the type: tag, order in the match, length. */
    private static void assertGames(String type, String... games) {
        // The engine's games come from the current match, so init must run before getGames.
        Match.getInstance().init(new User("Home", true), new User("Away", true), "home", new MatchType(type, type));
        List<String> built = new ArrayList<>();
        for (Game game : GamesEngine.getInstance().getGames()) {
            built.add(game.getTag() + " " + game.getOrderInMatch() + " " + game.getDuration() + "s");
        }
        assertEquals(type, Arrays.asList(games), built);
        // Clearing after each type keeps one type's games from carrying over into the next call.
        GamesEngine.getInstance().clear();
    }
}
