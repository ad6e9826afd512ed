/*
 * Plays a find-numbers practice game the way a player does, reading which number each rearranged
 * cell shows from the two boards on screen. For each round, rearrangement finds the turn or mirror
 * that lines up the landmark cells of both boards, target maps each wanted number through that
 * mapping to a rearranged cell, and the test taps it. Round one also taps a wrong cell first, so
 * the running score checks both the penalty and the reward. The score arithmetic depends on the
 * flow sizes staying 1, 2, 2, 3 for the first four rounds.
 */
package comit.braingame.findNumberGame;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import comit.braingame.AppTestBase;
import comit.braingame.R;

import static comit.braingame.connectingPlayers.OtherDevice.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** On a phone of today's size, drawn every frame: the boards need more height than Robolectric's default screen. */
@Config(qualifiers = "w411dp-h891dp")
public class FindNumbersGameActivityTest extends AppTestBase {

    /**
     * Puts the game's timers on the app clock so that pass can move rounds forward by a set number
     * of milliseconds.
     */
    @Before
    public void onAppClock() {
        appTimers();
    }

    @Test
    public void aWrongCellCostsOneAndEachFoundFlowWinsTwiceItsSizePlusFourRoundAfterRound() {
        Activity game = practice(R.string.find_numbers_game_name);
        RecyclerView original = game.findViewById(R.id.originalBoardRV);
        RecyclerView rearranged = game.findViewById(R.id.rearrangeBoardRV);
        RecyclerView flow = game.findViewById(R.id.flowRV);
        TextView score = game.findViewById(R.id.homeMatchPointTV);
        game = pass(game, 100);

        // A round scores twice its flow size plus four: round one gives 6 minus the wrong tap's 1,
        // making 5; then 2 cells add 8 to reach 13, 2 more add 8 to reach 21, and 3 add 10 to
        // reach 31.
        int[] sizes = {1, 2, 2, 3};
        String[] totals = {"5", "13", "21", "31"};
        for (int round = 0; round < sizes.length; round++) {
            assertEquals("numbers to find in round " + (round + 1), sizes[round], flow.getChildCount());
            int[] shownFrom = rearrangement(original, rearranged);
            for (int next = 0; next < sizes[round]; next++) {
                int target = target(original, shownFrom, text(flow.getChildAt(next)));
                if (round == 0) {
                    // (target + 1) % 25 is always a different cell, wrapping 24 round to 0, so the
                    // tap is wrong and costs exactly one point.
                    cell(rearranged, (target + 1) % 25).performClick();
                    pass(game, 100);
                    assertEquals("-1", score.getText().toString());
                }
                cell(rearranged, target).performClick();
            }
            // Two seconds lets the round end and the next board be laid out before the score and
            // the views are read.
            pass(game, 2000);
            assertEquals(totals[round], score.getText().toString());
            assertTrue("the board is drawn after round " + (round + 1), drawn(rearranged));
        }
    }

    /** The rearranged cell that shows the number, read through the original board. */
    private static int target(RecyclerView original, int[] shownFrom, String wanted) {
        // Numbers on a board are distinct, so at most one original cell matches; from stays -1 if
        // none does.
        int from = -1;
        for (int i = 0; i < 25; i++) {
            if (text(cell(original, i)).equals(wanted)) {
                from = i;
            }
        }
        int target = 0;
        // If the original cell is shown nowhere, the loop runs past the array and throws
        // ArrayIndexOutOfBoundsException.
        while (shownFrom[target] != from) {
            target++;
        }
        return target;
    }

    /**
     * Which original cell each rearranged cell shows, read as a player does: the turn or mirror of
     * the square that carries the original board's landmarks onto the rearranged board's.
     */
    private static int[] rearrangement(RecyclerView original, RecyclerView rearranged) {
        // Tries all eight symmetries of the 5 x 5 square and keeps the one under which every
        // rearranged cell's landmark flag matches its source cell's.
        int[] found = null;
        for (int symmetry = 0; symmetry < 8; symmetry++) {
            int[] from = new int[25];
            boolean fits = true;
            for (int i = 0; i < 25; i++) {
                // Bit 4 swaps rows and columns, bit 1 flips rows and bit 2 flips columns; with
                // symmetry 1, cell 0 reads from row 4, column 0, which is original cell 20.
                int row = (symmetry & 4) == 0 ? i / 5 : i % 5;
                int column = (symmetry & 4) == 0 ? i % 5 : i / 5;
                row = (symmetry & 1) == 0 ? row : 4 - row;
                column = (symmetry & 2) == 0 ? column : 4 - column;
                from[i] = row * 5 + column;
                fits &= landmark(cell(rearranged, i)) == landmark(cell(original, from[i]));
            }
            if (fits) {
                // A second fitting symmetry would make the reading ambiguous, so the assertion
                // requires the landmarks to match exactly one; if none fits, null is returned.
                assertEquals("one way to read the landmarks", null, found);
                found = from;
            }
        }
        return found;
    }


    /**
     * Needs the position to be laid out, which is why the class runs on a tall screen; a position
     * that is not laid out yields null and a NullPointerException.
     */
    private static View cell(RecyclerView board, int position) {
        return board.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A cell with a plain ColorDrawable background is an ordinary cell; any other background marks
     * a landmark.
     */
    private static boolean landmark(View cell) {
        return !(cell.findViewById(R.id.backgroundRL).getBackground() instanceof ColorDrawable);
    }

    private static String text(View cell) {
        return ((TextView) cell.findViewById(R.id.fieldTV)).getText().toString();
    }
}
