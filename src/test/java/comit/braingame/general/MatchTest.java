/*
 * Checks how Match chooses the winner and loser from the scores and the status. One match is
 * reused, changing the scores and then the status, so each case depends on the values set before
 * it.
 */
package comit.braingame.general;

import org.junit.Test;

import comit.braingame.AppTestBase;
import comit.braingame.model.MatchType;
import comit.braingame.model.User;

import static org.junit.Assert.assertSame;

public class MatchTest extends AppTestBase {

    @Test
    public void theWinnerHasTheHigherScoreUnlessTheOtherLeftOrLostTheConnection() {
        User home = new User("Home", true);
        User away = new User("Away", true);
        Match match = Match.getInstance();
        match.init(home, away, "home", new MatchType("Basic", "BASIC"));

        // With status finished, the higher score wins: away 5 against home's score beats home.
        match.setStatus("finished");
        match.getAwayResult().setResult(5);
        assertSame(away, match.getWinner());
        match.getHomeResult().setResult(5);
        // At 5 to 5 the tie goes to home.
        assertSame("a tie goes to home", home, match.getWinner());

        // Home leads 9 to 5, yet home quitting or losing its connection makes away the winner, so
        // the score is ignored.
        match.getHomeResult().setResult(9);
        for (String status : new String[]{"quite_home", "end_home_lost_internet"}) {
            match.setStatus(status);
            assertSame(status, away, match.getWinner());
            assertSame(status, home, match.getLoser());
        }
        // Home now trails 0 to 5, yet away leaving or losing its connection gives home the win.
        match.getHomeResult().setResult(0);
        for (String status : new String[]{"quite_away", "end_away_lost_internet"}) {
            match.setStatus(status);
            assertSame(status, home, match.getWinner());
            assertSame(status, away, match.getLoser());
        }
    }
}
