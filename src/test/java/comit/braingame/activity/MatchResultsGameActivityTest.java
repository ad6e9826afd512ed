/*
 * Tests of the match results game board. The practice test walks the scoring through a whole
 * 16-cell board, and the match test checks that a cell the opponent has just taken in Firestore
 * stays theirs. Cells are matched by the value of their expressions, worked out with
 * SingleGameListActivityTest.value. Every pair of taps is followed by pass, so the app handles the
 * clicks and any screen it opens before the next assertion.
 */
package comit.braingame.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import comit.braingame.AppTestBase;
import comit.braingame.R;
import comit.braingame.Util.GameWeight;
import comit.braingame.connectingPlayers.OtherDevice;
import comit.braingame.game.MatchResult;
import comit.braingame.model.MatchResultsGame;

import static comit.braingame.connectingPlayers.OtherDevice.follow;
import static comit.braingame.connectingPlayers.OtherDevice.pass;
import static comit.braingame.connectingPlayers.RandomPlayersConnectionTest.basicRandomMatch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class MatchResultsGameActivityTest extends AppTestBase {

    @Before
    public void onAppClock() {
        appTimers();
    }

    @Test
    public void aPairScoresOnceAWrongPairCostsAndTheLastPairEndsTheGame() {
        MatchResultsGameActivity game = (MatchResultsGameActivity) practice(R.string.match_results_name_game);
        RecyclerView board = game.findViewById(R.id.boardRV);
        List<TextView> cells = new ArrayList<>();
        for (int i = 0; i < board.getChildCount(); i++) {
            cells.add(board.getChildAt(i).findViewById(R.id.expressionTV));
        }
        // All 16 cells are laid out at once, so the board's children are the whole board: eight
        // pairs of equal value.
        assertEquals(16, cells.size());
        TextView score = game.findViewById(R.id.homeMatchPointTV);

        TextView first = cells.get(0);
        // A pair of unequal values costs 2, taking the score from 0 to -2.
        tap(game, first, partner(cells, first, false));
        assertEquals("-2", score.getText().toString());

        TextView partner = partner(cells, first, true);
        // Tapping the same right pair twice scores it only once: -2 + 6 = 4.
        tap(game, first, partner);
        tap(game, first, partner);
        assertEquals("found once", "4", score.getText().toString());

        cells.remove(first);
        cells.remove(partner);
        TextView third = cells.remove(0);
        TextView thirdPartner = partner(cells, third, true);
        cells.remove(thirdPartner);
        // third is selected and then tapped with a cell of a pair already found, which adds
        // nothing.
        tap(game, third, partner);
        assertEquals("a cell of a found pair scores nothing more", "4", score.getText().toString());
        // third is still selected, so its own partner completes the pair: 4 + 6 = 10.
        thirdPartner.performClick();
        pass(game, 100);
        assertEquals("the cell chosen before still pairs", "10", score.getText().toString());
        // Twelve cells remain here, so the loop pairs ten of them (10 + 5 × 6 = 40) and leaves the
        // last pair for after the dialog check.
        while (cells.size() > 2) {
            TextView cell = cells.remove(0);
            TextView other = partner(cells, cell, true);
            cells.remove(other);
            tap(game, cell, other);
        }
        assertNull(game.getSupportFragmentManager().findFragmentByTag("PLAY_GAME_AGAIN"));
        tap(game, cells.get(0), cells.get(1));
        // The eighth pair brings the total to 40 + 6 = 46, which equals -2 plus eight pairs of 6.
        assertEquals("46", score.getText().toString());
        assertNotNull("the last pair ends the game",
                game.getSupportFragmentManager().findFragmentByTag("PLAY_GAME_AGAIN"));
    }

    @Test
    public void aCellTheOtherHasJustTakenStaysTheirs() {
        OtherDevice.thisPhone();
        OtherDevice other = OtherDevice.online("Rival");
        Activity connection = pass(basicRandomMatch(mainAsGuest()), 5000);
        // Cells 1 to 4 are 7, as when the other phone's board draws 7 twice.
        MatchResultsGame results = new MatchResultsGame("matchResultsGame", 35, GameWeight.LOW);
        MatchResult[] drawn = {new MatchResult(1, 6, 7, "+"), new MatchResult(2, 5, 7, "+"),
                new MatchResult(3, 4, 7, "+"), new MatchResult(9, 2, 7, "-"), new MatchResult(1, 1, 2, "+"),
                new MatchResult(4, 2, 2, ":"), new MatchResult(1, 2, 3, "+"), new MatchResult(6, 2, 3, ":"),
                new MatchResult(2, 2, 4, "*"), new MatchResult(8, 2, 4, ":"), new MatchResult(1, 4, 5, "+"),
                new MatchResult(9, 4, 5, "-")};
        // Only the first twelve entries of the board are replaced, each in its own place in the
        // list.
        for (int i = 0; i < drawn.length; i++) {
            results.getMatchResults().set(i, drawn[i]);
        }
        // accept numbers the cells from 1 in list order, so id 3 is the 3+4 cell tapped below.
        other.accept(results);
        Activity game = follow(connection);
        RecyclerView board = game.findViewById(R.id.boardRV);

        cell(board, "1+6").performClick();
        pass(game, 100);
        // The other takes cells 2 and 3 just before this phone hears of it and the user taps cell 3.
        String cells = "matches/" + other.matchId() + "/games/matchResultsGame/matchResults/";
        // Both updates go straight into Firestore with no pass in between, so the tap on cell 3
        // reaches the app before it has played out the other's change.
        ref(cells + 2).update("score", "away");
        ref(cells + 3).update("score", "away");
        cell(board, "3+4").performClick();
        pass(game, 100);
        assertEquals("away", doc(cells + 3).get("score"));
        // The home score stays 0: the tap neither took cell 3 nor scored it as a pair with 1+6.
        assertEquals("0", ((TextView) game.findViewById(R.id.homeMatchPointTV)).getText().toString());
    }

    /**
     * Returns the card view of the cell whose expression reads exactly expression, since the card
     * rather than its text takes the tap; fails the test if no cell shows it.
     */
    private static View cell(RecyclerView board, String expression) {
        for (int i = 0; i < board.getChildCount(); i++) {
            TextView text = board.getChildAt(i).findViewById(R.id.expressionTV);
            if (text.getText().toString().equals(expression)) {
                return board.getChildAt(i).findViewById(R.id.mainCellCV);
            }
        }
        throw new AssertionError("no cell " + expression);
    }

    /**
     * Returns the first other cell whose value equals the given cell's when equal is true, or
     * differs from it when false; list order decides among several candidates.
     */
    private static TextView partner(List<TextView> cells, TextView cell, boolean equal) {
        for (TextView other : cells) {
            int value = SingleGameListActivityTest.value(other.getText().toString());
            if (other != cell && (value == SingleGameListActivityTest.value(cell.getText().toString())) == equal) {
                return other;
            }
        }
        throw new AssertionError("no partner for " + cell.getText());
    }

    /**
     * Taps both cells, then lets 100 ms pass; pass keeps running until a second goes by with no
     * new screen.
     */
    private static void tap(Activity game, TextView first, TextView second) {
        first.performClick();
        second.performClick();
        pass(game, 100);
    }
}
