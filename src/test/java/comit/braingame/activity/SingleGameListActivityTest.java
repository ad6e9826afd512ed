/*
 * Tests a practice game from the single-game list. Opening it creates five single_games documents
 * for the user, and the match results game runs for its time and then asks to play again. The best
 * score is kept in Firestore and shown on the replay, and a lower score does not replace it.
 * tapEqualPair and value are also used by MatchResultsGameActivityTest to read and pair the
 * board's cells.
 */
package comit.braingame.activity;

import android.app.Activity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import comit.braingame.AppTestBase;
import comit.braingame.R;

import static comit.braingame.connectingPlayers.OtherDevice.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class SingleGameListActivityTest extends AppTestBase {

    @Before
    public void onAppClock() {
        appTimers();
    }

    @Test
    public void practiceGameRunsItsTimeKeepsTheBestResultAndOffersAnotherGo() {
        Activity game = practice(R.string.match_results_name_game);
        assertTrue(game instanceof MatchResultsGameActivity);
        QuerySnapshot games = await(FirebaseFirestore.getInstance()
                .collection("users").document(uid()).collection("single_games").get());
        List<String> names = new ArrayList<>();
        for (DocumentSnapshot doc : games.getDocuments()) {
            names.add(doc.getString("gameName"));
        }
        // There is one document per game name, five in all.
        assertEquals(5, names.size());
        assertTrue(names.containsAll(Arrays.asList(
                "DANCE_NUMBERS", "FIND_NUMBERS", "DOTS_FLOW", "MATCH_RESULTS", "OVERLAY_BOARD")));

        tapEqualPair(game);
        tapEqualPair(game);
        // Two equal pairs at 6 points each make 12.
        assertEquals("12", ((TextView) game.findViewById(R.id.homeMatchPointTV)).getText().toString());

        // 181000 ms is just over three minutes of app time, enough for the game's time to run out.
        game = pass(game, 181_000);
        DialogFragment again = (DialogFragment) ((MatchResultsGameActivity) game)
                .getSupportFragmentManager().findFragmentByTag("PLAY_GAME_AGAIN");
        assertNotNull("play again asked", again);
        assertEquals(12L, best().get("result"));

        // The second action replays: the old screen finishes, and a new game screen opens showing
        // 12 as the best.
        again.requireView().findViewById(R.id.secondActionTV).performClick();
        Activity replay = pass(game, 100);
        assertTrue(game.isFinishing());
        assertSame(MatchResultsGameActivity.class, replay.getClass());
        assertTrue(replay != game);
        assertEquals("the best so far", "12", ((TextView) replay.findViewById(R.id.bestResultValueTextView)).getText().toString());

        // One pair scores 6, below the best, so the stored result stays 12.
        tapEqualPair(replay);
        replay = pass(replay, 181_000);
        assertEquals("a lower score keeps the best", 12L, best().get("result"));
        ((DialogFragment) ((MatchResultsGameActivity) replay).getSupportFragmentManager()
                .findFragmentByTag("PLAY_GAME_AGAIN")).requireView().findViewById(R.id.fistActionTV).performClick();
        // The first action leaves the game, and the screen finishes.
        pass(replay, 100);
        assertTrue(replay.isFinishing());
    }

    /**
     * Returns the user's first MATCH_RESULTS single-game document; get(0) fails if there is none.
     */
    private static DocumentSnapshot best() {
        return await(FirebaseFirestore.getInstance().collection("users").document(uid())
                .collection("single_games").whereEqualTo("gameName", "MATCH_RESULTS").get()).getDocuments().get(0);
    }

    /** Taps two cells whose expressions have the same value, as a player who worked them out. */
    static void tapEqualPair(Activity game) {
        // Scans every pair of cells i < j and taps the first two of equal value where neither
        // expression is drawn in white; fails the test if no such pair is shown.
        RecyclerView board = game.findViewById(R.id.boardRV);
        int white = ContextCompat.getColor(game, R.color.white);
        for (int i = 0; i < board.getChildCount(); i++) {
            for (int j = i + 1; j < board.getChildCount(); j++) {
                TextView first = board.getChildAt(i).findViewById(R.id.expressionTV);
                TextView second = board.getChildAt(j).findViewById(R.id.expressionTV);
                if (value(first.getText().toString()) == value(second.getText().toString())
                        && first.getCurrentTextColor() != white && second.getCurrentTextColor() != white) {
                    first.performClick();
                    second.performClick();
                    pass(game, 100);
                    return;
                }
            }
        }
        throw new AssertionError("no equal pair shown");
    }

    /**
     * Reads two whole numbers around one operator, which is the character right after the first
     * number; ':' divides with Java's integer division. For example, "9-2" splits into 9 and 2,
     * and the character at index 1 is '-', giving 7; "4:2" gives 2. An expression that starts with
     * a minus sign leaves an empty first part and fails to parse.
     */
    static int value(String expression) {
        String[] parts = expression.split("[-+*:]");
        int a = Integer.parseInt(parts[0]);
        int b = Integer.parseInt(parts[1]);
        switch (expression.charAt(parts[0].length())) {
            case '+': return a + b;
            case '-': return a - b;
            case '*': return a * b;
            default: return a / b;
        }
    }
}
