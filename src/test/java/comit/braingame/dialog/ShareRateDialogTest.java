/*
 * Drives the settings screen's share and rate dialogs for a guest and checks that each action
 * rewards or opens the store once, then turns away a repeat within its period with a toast. Each
 * test opens a dialog through open, clicks the dialog's action view, lets the settings activity
 * run, and reads the user's document or the started intent.
 */
package comit.braingame.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import comit.braingame.AppTestBase;
import comit.braingame.R;
import comit.braingame.activity.SettingsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareRateDialogTest extends AppTestBase {

    @Test
    public void sharingFromSettingsPaysTheLevelsCoinsOnceADay() {
        Activity settings = click(mainAsGuest(), R.id.settingsIV);
        assertEquals(SettingsActivity.class, settings.getClass());

        // The dialog offers 2000 coins and a new guest holds 4000, so a paid share leaves the
        // document at 6000.
        Dialog share = open(settings, R.id.shareTV, "SHARE_DIALOG");
        assertEquals("2000", ((TextView) share.findViewById(R.id.coinsValueTV)).getText().toString());
        assertTrue(share.findViewById(R.id.actionTV).performClick());
        // Letting the activity run finishes the click's work, so the dialog is gone and the coin
        // write is stored before the document is read.
        run(settings);
        assertFalse(share.isShowing());
        assertEquals(4000L + 2000L, doc("users/" + uid()).get("coins"));

        // A second share on the same day is refused: the toast shows the once-per-day text and the
        // coins stay at 6000, so the reward is not paid twice.
        share = open(settings, R.id.shareTV, "SHARE_DIALOG");
        assertTrue(share.findViewById(R.id.actionTV).performClick());
        run(settings);
        assertEquals(settings.getString(R.string.share_app_one_time_per_day), ShadowToast.getTextOfLatestToast());
        assertEquals(4000L + 2000L, doc("users/" + uid()).get("coins"));
    }

    @Test
    public void ratingFromSettingsOpensTheStorePageOnceInFiveDays() {
        Activity settings = click(mainAsGuest(), R.id.settingsIV);

        Dialog rate = open(settings, R.id.rateTV, "RATE_DIALOG");
        assertTrue(rate.findViewById(R.id.actionTV).performClick());
        idle(100);
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store address is built from the running package name, so the check holds whatever
        // the application id is.
        assertEquals("market://details?id=" + settings.getPackageName(), store.getDataString());

        // Rating again straight away shows the already-rated toast instead of opening the store a
        // second time.
        rate = open(settings, R.id.rateTV, "RATE_DIALOG");
        assertTrue(rate.findViewById(R.id.actionTV).performClick());
        idle(100);
        assertEquals(settings.getString(R.string.already_app_reated), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Clicks the settings view for the dialog, finds the DialogFragment by its tag and returns its
     * Dialog, failing at once if the dialog is not showing; if no fragment has the tag, getDialog
     * throws NullPointerException.
     */
    private static Dialog open(Activity settings, int button, String tag) {
        click(settings, button);
        Dialog dialog = ((DialogFragment) settings.getFragmentManager().findFragmentByTag(tag)).getDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
