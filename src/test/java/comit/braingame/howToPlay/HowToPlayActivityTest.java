/*
 * Opens the how-to-play pages from a practice game card and from a match type card and checks how
 * each behaves. A single game shows one page with an OK button, while a match type shows its games
 * page by page with indicators, next and skip; pageTitle reads the title of whichever pager page
 * is current.
 */
package comit.braingame.howToPlay;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import comit.braingame.AppTestBase;
import comit.braingame.R;
import comit.braingame.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HowToPlayActivityTest extends AppTestBase {

    @Test
    public void aGameCardShowsItsPageWithOkAndAMatchTypeItsGamesPageByPage() {
        MainActivity main = mainAsGuest();
        Activity list = click(main, R.id.practiceHCV);
        // Position 0 is the first practice card; its name is later compared with the rules page
        // title.
        View card = ((RecyclerView) list.findViewById(R.id.practiceRV)).findViewHolderForAdapterPosition(0).itemView;
        card.findViewById(R.id.howToPlayTextView).performClick();
        Activity rules = run(list);
        assertEquals(((TextView) card.findViewById(R.id.nameTV)).getText().toString(), pageTitle(rules));
        // A single game's rules hide the next and skip controls and the page indicators, leaving
        // only OK.
        assertEquals(View.GONE, rules.findViewById(R.id.nextSkipContainerVG).getVisibility());
        assertEquals(View.GONE, rules.findViewById(R.id.indicatorsView).getVisibility());
        click(rules, R.id.okTV);
        assertTrue(rules.isFinishing());

        main.findViewById(R.id.oneOnOneHCV).performClick();
        FragmentActivity matchTypes = (FragmentActivity) run(main);
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its page
        // fragments, so this finds the first match type page.
        matchTypes.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPagerVP + ":0")
                .getView().findViewById(R.id.howToPlayTextView).performClick();
        rules = run(matchTypes);
        // A match type's rules show the indicators and hide OK, and its pages follow its games:
        // dots flow first, then overlay board.
        assertEquals(View.VISIBLE, rules.findViewById(R.id.indicatorsView).getVisibility());
        assertEquals(View.GONE, rules.findViewById(R.id.okTV).getVisibility());
        assertEquals(rules.getString(R.string.dots_flow_name_game), pageTitle(rules));
        click(rules, R.id.nextTV);
        assertEquals(rules.getString(R.string.overlay_board_game_name), pageTitle(rules));
        // Skip finishes the rules from the second page without stepping through the remaining
        // pages.
        click(rules, R.id.skipTV);
        assertTrue(rules.isFinishing());
    }

    /**
     * Looks up the fragment of the pager's current item by the switcher tag and returns the game
     * name shown on it.
     */
    private static String pageTitle(Activity rules) {
        int page = ((ViewPager) rules.findViewById(R.id.viewPagerVP)).getCurrentItem();
        return ((TextView) ((FragmentActivity) rules).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPagerVP + ":" + page).getView()
                .findViewById(R.id.gameNameTextView)).getText().toString();
    }
}
