/*
 * Plays the first overlay-board practice round the way a player does: works out the overlaid board
 * from the two shown boards, finds which of the four answer boards matches, then taps a wrong
 * answer and the right one. The score must fall by 2 for the wrong tap and rise by 4 for the right
 * one.
 */
package comit.braingame.overlayBoardGame;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

import comit.braingame.AppTestBase;
import comit.braingame.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OverlayBoardGameActivityTest extends AppTestBase {

    /**
     * Answer boards in slot order; the index of the matching board is used to pick the right and
     * the wrong board.
     */
    private static final int[] ANSWERS = {R.id.firstAnswerBoardGRV, R.id.secondAnswerBoardGRV,
            R.id.thirdAnswerBoardGRV, R.id.fourthAnswerBoardGRV};

    @Before
    public void onAppClock() {
        appTimers();
    }

    @Test
    public void aWrongBoardCostsTwoAndTheOverlaidBoardWinsFour() {
        Activity game = practice(R.string.overlay_board_game_name);
        int[] above = colours(game.findViewById(R.id.aboveBoardGRV));
        int[] below = colours(game.findViewById(R.id.belowBoardGRV));
        assertEquals("a 2 x 2 board first", 4, above.length);
        int[] overlaid = new int[above.length];
        for (int i = 0; i < above.length; i++) {
            // A white cell in the board above lets the colour of the board below show through.
            overlaid[i] = above[i] != Color.WHITE ? above[i] : below[i];
        }
        int right = -1;
        // Every slot is compared; right stays -1 if none matches, which the assertion below
        // rejects.
        for (int i = 0; i < 4; i++) {
            if (Arrays.equals(overlaid, colours(game.findViewById(ANSWERS[i])))) {
                right = i;
            }
        }
        assertTrue("one answer is the overlaid board", right >= 0);
        TextView score = game.findViewById(R.id.homeMatchPointTV);

        // (right + 1) % 4 is always another slot, so this tap is wrong and costs 2.
        tap(game, ANSWERS[(right + 1) % 4]);
        assertEquals("-2", score.getText().toString());

        tap(game, ANSWERS[right]);
        // The right board adds 4, taking the score from -2 to 2.
        assertEquals("2", score.getText().toString());
    }

    /**
     * Reads the colour of each laid-out child in order; a background that is not a ColorDrawable
     * throws ClassCastException.
     */
    private static int[] colours(RecyclerView board) {
        int[] colours = new int[board.getChildCount()];
        for (int i = 0; i < colours.length; i++) {
            colours[i] = ((ColorDrawable) board.getChildAt(i).findViewById(R.id.viewV).getBackground()).getColor();
        }
        return colours;
    }

    /**
     * Tapping the first cell of a board chooses that board, and running the activity lets the
     * tap's handling finish before the score is read.
     */
    private static void tap(Activity game, int boardId) {
        RecyclerView board = game.findViewById(boardId);
        board.getChildAt(0).findViewById(R.id.viewV).performClick();
        run(game);
    }
}
