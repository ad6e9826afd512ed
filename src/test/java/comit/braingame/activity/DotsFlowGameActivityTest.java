/*
 * Plays practice dots flow on a taller screen, with Rx timers and animations on the app clock.
 * Each round, the test records which dots blink, taps them back in that order and checks the
 * score. It then taps a dot outside the next flow. watchFlow steps the app one frame at a time and
 * spots each dot whose background turns into the blink drawable.
 */
package comit.braingame.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import comit.braingame.AppTestBase;
import comit.braingame.R;

import static comit.braingame.connectingPlayers.OtherDevice.frame;
import static comit.braingame.connectingPlayers.OtherDevice.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** On a phone of today's size, drawn every frame: the boards need more height than Robolectric's default screen. */
@Config(qualifiers = "w411dp-h891dp")
public class DotsFlowGameActivityTest extends AppTestBase {

    /**
     * Installed before each test, so the game's timers and blink animations move only when the
     * test moves the clock.
     */
    @Before
    public void onAppClock() {
        appTimers();
    }

    @Test
    public void eachRoundBlinksItsOwnFlowOnceRepeatingItWinsByItsSizeAndADotOutsideItCostsTwo() {
        Activity game = practice(R.string.dots_flow_game_name);
        TextView score = game.findViewById(R.id.homeMatchPointTV);

        int[] sizes = {3, 3, 4, 4, 5};
        // Running totals after each round; the gains are 4, 4, 4 and 4, then 6 for the five-dot
        // round.
        int[] totals = {4, 8, 12, 16, 22};
        for (int round = 0; round < sizes.length; round++) {
            List<Integer> flow = watchFlow(game);
            assertEquals("round " + (round + 1) + " blinks " + flow, sizes[round], flow.size());
            assertTrue("the board is drawn in round " + (round + 1), drawn(game.findViewById(R.id.boardRV)));
            for (int dot : flow) {
                dot(game, dot).performClick();
            }
            pass(game, 100);
            assertEquals(String.valueOf(totals[round]), score.getText().toString());
        }

        List<Integer> next = watchFlow(game);
        // The first of positions 0, 1, 2 and on that is not in the flow is a dot outside it;
        // tapping it takes the 22 down to 20.
        int outside = 0;
        while (next.contains(outside)) {
            outside++;
        }
        dot(game, outside).performClick();
        pass(game, 100);
        assertEquals("20", score.getText().toString());
    }

    /** The dots as they start to blink, one entry a blink, until the game asks for the flow to be repeated. */
    private static List<Integer> watchFlow(Activity game) {
        Drawable.ConstantState blink = ContextCompat.getDrawable(game, R.drawable.item_repeat_flow_blink_background)
                .getConstantState();
        TextView message = game.findViewById(R.id.flowMessageTV);
        List<Integer> flow = new ArrayList<>();
        // Board positions are 0 to 15; blinking keeps each dot's state from the previous frame.
        boolean[] blinking = new boolean[16];
        // Steps through up to 20000 ms in 20 ms frames. It stops once at least one blink has been
        // seen and the message asks for the repeat, so a repeat message shown before any blink
        // does not end it.
        for (int t = 0; t < 20_000 && !(flow.size() > 0 && message.getText().toString()
                .equals(game.getString(R.string.repeat_flow))); t += 20) {
            frame(game);
            for (int i = 0; i < 16; i++) {
                View circle = dot(game, i).findViewById(R.id.circleRL);
                // The background is compared by identity of ConstantState with the blink drawable
                // loaded from the same resource.
                boolean now = circle.getBackground().getConstantState() == blink;
                // Only the frame where a dot starts to blink adds it, so a dot that blinks twice
                // is listed twice, and one long blink is listed once.
                if (now && !blinking[i]) {
                    flow.add(i);
                }
                blinking[i] = now;
            }
        }
        return flow;
    }

    private static View dot(Activity game, int position) {
        // Positions index the board's child views, which matches adapter positions only while
        // every dot is laid out, as on this tall screen.
        return ((RecyclerView) game.findViewById(R.id.boardRV)).getChildAt(position);
    }
}
