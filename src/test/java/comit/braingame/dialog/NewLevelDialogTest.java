/*
 * Tests the notices that the profile screen's next and previous level buttons open. The level-up
 * notice shows the new level's name, and closing it starts an in-app review flow once. The
 * level-down notice closes without one. Review launches are recorded in the static list of the
 * ReviewFlows shadow, which @Config installs and applies to the Play review package.
 */
package comit.braingame.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Collections;

import comit.braingame.AppTestBase;
import comit.braingame.R;
import comit.braingame.activity.MainActivityTest.ReviewFlows;
import comit.braingame.model.Level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@Config(shadows = ReviewFlows.class, instrumentedPackages = "com.google.android.play.core.review")
public class NewLevelDialogTest extends AppTestBase {

    /**
     * The launched list is static, so it is cleared before each test to keep entries from carrying
     * over.
     */
    @Before
    public void noReviewYet() {
        ReviewFlows.launched.clear();
    }

    @Test
    public void levelUpNoticeShowsTheNewLevelAndClosingItAsksForAReview() {
        Activity profile = click(mainAsGuest(), R.id.profileIconIV);
        click(profile, R.id.nextLevelIV);
        Dialog notice = ((DialogFragment) profile.getFragmentManager().findFragmentByTag("LEVEL_UP_DIALOG")).getDialog();
        // The expected name is level 2's, as one step up from the guest's level.
        assertEquals(new Level(2).getName(profile), text(notice, R.id.levelNameTV));
        assertEquals(profile.getString(R.string.congratulations), text(notice, com.appland.braingame.brainmatch.R.id.titleTV));

        assertTrue(notice.findViewById(R.id.closeIV).performClick());
        run(profile);
        assertFalse(notice.isShowing());
        // Exactly one review launch, started from the profile activity.
        assertEquals(Collections.singletonList(profile), ReviewFlows.launched);
    }

    @Test
    public void levelDownNoticeClosesWithoutAskingForAReview() {
        Activity profile = click(mainAsGuest(), R.id.profileIconIV);
        click(profile, R.id.previousLevelIV);
        Dialog notice = ((DialogFragment) profile.getFragmentManager().findFragmentByTag("LEVEL_DOWN_DIALOG")).getDialog();
        assertEquals(profile.getString(R.string.level_down_title), text(notice, com.appland.braingame.brainmatch.R.id.titleTV));

        assertTrue(notice.findViewById(R.id.closeIV).performClick());
        run(profile);
        assertFalse(notice.isShowing());
        assertTrue(ReviewFlows.launched.isEmpty());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
