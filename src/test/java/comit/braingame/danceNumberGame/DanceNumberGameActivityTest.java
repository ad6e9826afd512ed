/*
 * Plays the practice Dance Number game through its views. shownNumbers reads the list of numbers
 * to type from the container, and key finds the keypad view whose label matches a number. The
 * tests check that keys do nothing before GO, that a wrong key costs a point, that a finished list
 * scores, and that input after the last list is ignored. press runs the app after each tap because
 * a key takes no second tap until then.
 */
package comit.braingame.danceNumberGame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import comit.braingame.AppTestBase;
import comit.braingame.R;

import static org.junit.Assert.assertEquals;

public class DanceNumberGameActivityTest extends AppTestBase {

    /**
     * The nine keypad view ids that key searches in order. A number shown on none of them fails
     * the test.
     */
    private static final int[] KEYS = {R.id.key1TV, R.id.key2TV, R.id.key3TV, R.id.key4TV, R.id.key5TV,
            R.id.key6TV, R.id.key7TV, R.id.key8TV, R.id.key9TV};

    @Before
    public void onAppClock() {
        appTimers();
    }

    @Test
    public void wrongKeyCostsOneAndTheTypedListWinsItsLengthPlusTwo() {
        Activity game = practice(R.string.dance_number_game_name);
        List<String> shown = shownNumbers(game);
        assertEquals(4, shown.size());
        TextView score = game.findViewById(R.id.homeMatchPointTV);

        press(game, shown.get(0));
        assertEquals("keys wait for GO", "0", score.getText().toString());

        click(game, R.id.goTV);
        // Picks a digit that differs from the first shown number: "2" when the first is "1",
        // otherwise "1".
        press(game, shown.get(0).equals("1") ? "2" : "1");
        assertEquals("-1", score.getText().toString());

        // Typing the whole list of four adds 4 + 2 = 6, and the earlier -1 makes the score 5.
        for (String number : shown) {
            press(game, number);
        }
        assertEquals("5", score.getText().toString());
        assertEquals("the next list", View.VISIBLE, game.findViewById(R.id.goTV).getVisibility());
        assertEquals(4, shownNumbers(game).size());
    }

    @Test
    public void aKeyAfterTheLastListIsIgnored() {
        Activity game = practice(R.string.dance_number_game_name);
        TextView score = game.findViewById(R.id.homeMatchPointTV);
        // Plays all 20 practice lists, the count DanceNumberGameTest expects. It waits 250 ms
        // between taps instead of running the app.
        for (int list = 0; list < 20; list++) {
            List<String> shown = shownNumbers(game);
            click(game, R.id.goTV);
            for (String number : shown) {
                key(game, number).performClick();
                elapse(250);
            }
        }
        // The score after the last list is kept and must not change when GO and a key are pressed
        // again.
        String won = score.getText().toString();
        click(game, R.id.goTV);
        press(game, "1");
        assertEquals(won, score.getText().toString());
    }

    private static List<String> shownNumbers(Activity game) {
        ViewGroup arc = game.findViewById(R.id.numberItemArrayContainerVG);
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < arc.getChildCount(); i++) {
            numbers.add(((TextView) arc.getChildAt(i)).getText().toString());
        }
        return numbers;
    }

    /** Taps the key that shows the number (keys ignore a second tap until the app has run). */
    private static void press(Activity game, String number) {
        key(game, number).performClick();
        run(game);
    }

    private static TextView key(Activity game, String number) {
        for (int id : KEYS) {
            TextView key = game.findViewById(id);
            if (key.getText().toString().equals(number)) {
                return key;
            }
        }
        throw new AssertionError("no key " + number);
    }
}
