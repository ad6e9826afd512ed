/*
 * Tests the daily coins dialog that the main screen opens a second after it starts. The amount
 * follows the user's level, and collecting it adds to the coins in the user document. The dialog
 * comes back only once twelve hours have passed since the time saved under
 * FREE_COINS_DIALOG_LAST_TIME_SHOWN. lastShown backdates that time, and Start.launch relaunches
 * the main screen so the check runs again.
 */
package comit.braingame.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import comit.braingame.AppTestBase;
import comit.braingame.R;
import comit.braingame.Start;
import comit.braingame.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class FreeCoinsDialogTest extends AppTestBase {

    @Test
    public void dailyCoinsOfTheLevelAreCollectedIntoTheUsersCoins() {
        MainActivity main = mainAsGuest();
        Dialog first = dailyCoins(main);
        assertEquals("2000", ((TextView) first.findViewById(R.id.coinsValueTV)).getText().toString());
        // Closing with the close icon also credits the amount: the stored coins read 4000
        // afterwards, and the later 10000 is added on top of that.
        assertTrue(first.findViewById(R.id.closeIV).performClick());
        run(main);
        assertFalse(first.isShowing());
        assertEquals(4000L, doc("users/" + uid()).get("coins"));

        // Sets the level to 3 directly in the user document and waits for the write. The timestamp
        // is then backdated by twelve hours so that the relaunch shows the dialog again, now with
        // the level 3 amount.
        await(ref("users/" + uid()).update(Collections.singletonMap("level", Collections.singletonMap("number", 3))));
        lastShown(TimeUnit.HOURS.toMillis(12));
        main = (MainActivity) run(Start.launch());
        Dialog dialog = dailyCoins(main);
        assertEquals("10000", ((TextView) dialog.findViewById(R.id.coinsValueTV)).getText().toString());
        assertTrue(dialog.findViewById(R.id.collectCoinsTV).performClick());
        run(main);
        assertEquals(4000L + 10000L, doc("users/" + uid()).get("coins"));
    }

    @Test
    public void dialogComesBackOnlyTwelveHoursAfterItWasShown() {
        MainActivity main = mainAsGuest();
        assertNotNull(dailyCoins(main));

        // A relaunch straight after showing, or eleven hours later, opens no dialog; twelve hours
        // later it does, so the threshold lies between those two.
        main = (MainActivity) run(Start.launch());
        idle(1000);
        assertNull(main.getFragmentManager().findFragmentByTag("DAILY_COINS_DIALOG"));

        lastShown(TimeUnit.HOURS.toMillis(11));
        main = (MainActivity) run(Start.launch());
        idle(1000);
        assertNull(main.getFragmentManager().findFragmentByTag("DAILY_COINS_DIALOG"));

        lastShown(TimeUnit.HOURS.toMillis(12));
        main = (MainActivity) run(Start.launch());
        assertNotNull(dailyCoins(main));
    }

    /** The daily coins dialog, which the main screen opens a second after it starts. */
    private static Dialog dailyCoins(MainActivity main) {
        // Waits the second that the main screen takes before it opens the dialog.
        idle(1000);
        DialogFragment dialog = (DialogFragment) main.getFragmentManager().findFragmentByTag("DAILY_COINS_DIALOG");
        assertTrue(dialog.getDialog().isShowing());
        return dialog.getDialog();
    }

    private static void lastShown(long millisAgo) {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("BrainMatchSharedPreferences", Context.MODE_PRIVATE);
        prefs.edit().putLong("FREE_COINS_DIALOG_LAST_TIME_SHOWN", System.currentTimeMillis() - millisAgo).apply();
    }
}
