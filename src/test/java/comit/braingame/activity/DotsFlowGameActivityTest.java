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

import static org.junit.Assert.assertEquals;

/** On a phone of today's size: the boards need more height than Robolectric's default screen. */
@Config(qualifiers = "w411dp-h891dp")
public class DotsFlowGameActivityTest extends AppTestBase {

    @Before
    public void onAppClock() {
        appTimers();
    }

    @Test
    public void theRepeatedFlowWinsFourAndADotOutsideItCostsTwo() {
        Activity game = practice(R.string.dots_flow_game_name);
        TextView score = game.findViewById(R.id.homeMatchPointTV);

        List<Integer> flow = watchFlow(game);
        assertEquals("three dots blink first", 3, flow.size());
        for (int dot : flow) {
            dot(game, dot).performClick();
        }
        elapse(2000);
        assertEquals("4", score.getText().toString());

        List<Integer> next = watchFlow(game);
        assertEquals(3, next.size());
        int outside = 0;
        while (next.contains(outside)) {
            outside++;
        }
        dot(game, outside).performClick();
        run(game);
        assertEquals("2", score.getText().toString());
    }

    /**
     * The dots in the order they blink, until the game asks for the flow to be repeated. The round
     * starts when the board's grid animation ends; Robolectric draws no frames, so that animation
     * (run by the board's drawing) is ended here as the display would end it.
     */
    private static List<Integer> watchFlow(Activity game) {
        RecyclerView board = game.findViewById(R.id.boardRV);
        board.getLayoutAnimationListener().onAnimationEnd(board.getLayoutAnimation().getAnimation());
        Drawable.ConstantState blink = ContextCompat.getDrawable(game, R.drawable.item_repeat_flow_blink_background)
                .getConstantState();
        TextView message = game.findViewById(R.id.flowMessageTV);
        List<Integer> flow = new ArrayList<>();
        for (int t = 0; t < 20_000 && !(flow.size() > 0 && message.getText().toString()
                .equals(game.getString(R.string.repeat_flow))); t += 20) {
            idle(20);
            for (int i = 0; i < 16; i++) {
                View circle = dot(game, i).findViewById(R.id.circleRL);
                if (circle.getBackground().getConstantState() == blink && !flow.contains(i)) {
                    flow.add(i);
                }
            }
        }
        return flow;
    }

    private static View dot(Activity game, int position) {
        return ((RecyclerView) game.findViewById(R.id.boardRV)).getChildAt(position);
    }
}
