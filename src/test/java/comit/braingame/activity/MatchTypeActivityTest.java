/*
 * Tests that the match type screen lists the four types with their entry, prize and time, and that
 * it opens on the page for the user's level. A card tap leads to the random-player connection when
 * the entry is affordable, or to the coin shop with a toast when it is not. thisPhone runs first,
 * so no match from an earlier test remains.
 */
package comit.braingame.activity;

import android.app.Activity;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import comit.braingame.AppTestBase;
import comit.braingame.BrainMatchApplication;
import comit.braingame.R;
import comit.braingame.Start;
import comit.braingame.connectingPlayers.OtherDevice;
import comit.braingame.connectingPlayers.RandomPlayersConnectionConnectionActivity;
import comit.braingame.model.Level;
import comit.braingame.model.User;

import java.util.Arrays;

import static comit.braingame.connectingPlayers.OtherDevice.follow;
import static org.junit.Assert.assertEquals;

public class MatchTypeActivityTest extends AppTestBase {

    @Before
    public void phone() {
        OtherDevice.thisPhone();
    }

    @Test
    public void theTypesOpenAtTheUsersLevelAndACardLeadsToTheMatchOrToTheShop() {
        MainActivity main = mainAsGuest();
        User user = ((BrainMatchApplication) main.getApplication()).userComponent().exposeUser();
        // The level is set on the user held in memory before the screen opens, so the screen reads
        // level 3.
        user.setLevel(new Level(3));

        main.findViewById(R.id.oneOnOneHCV).performClick();
        MatchTypeActivity types = (MatchTypeActivity) follow(main);
        assertEquals(Arrays.asList("Basic", "Entry", "1000", "Prize", "2000", "Time", "1min", "How to play",
                "Advanced", "Entry", "3000", "Prize", "6000", "Time", "2min", "How to play",
                "Professional", "Entry", "10000", "Prize", "20000", "Time", "3min", "How to play",
                "Genius", "Entry", "50000", "Prize", "100000", "Time", "5min", "How to play"), Start.texts(types));
        // Level 3 opens on position 2, the Professional page.
        assertEquals(2, types.viewPagerVP.getCurrentItem());

        // Professional's entry is 10000. The not-enough-coins toast shows that this guest's coins
        // do not cover it, so the tap goes to the shop.
        card(types, 2).performClick();
        assertEquals(CoinsShopActivity.class, follow(types).getClass());
        assertEquals(types.getString(R.string.not_enough_coins_message), ShadowToast.getTextOfLatestToast());

        card(types, 0).performClick();
        assertEquals(RandomPlayersConnectionConnectionActivity.class, follow(types).getClass());
        // Starting a match from the Basic card makes the user the home side.
        assertEquals("home", user.getSide());
    }

    /** The card of the page at position (its whole view takes the tap). */
    private static View card(MatchTypeActivity types, int position) {
        // FragmentPagerAdapter tags each page "android:switcher:" plus the pager id and the
        // position, so this finds the page fragment without going through the adapter.
        return types.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPagerVP + ":" + position).getView();
    }
}
