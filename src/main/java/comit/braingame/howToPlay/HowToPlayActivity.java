/*
 * Shows a swipeable how-to-play guide for the games passed in the launching intent, one page per
 * game. onCreate reads the list and picks which controls to show. It then gives the same list to
 * HowToPlayPageAdapter, which builds one HowToPlayItemFragment per page, and links the pager to
 * the dot indicators. Skip and OK close the screen, next moves forward one page, and the theme
 * music plays between onResume and onPause.
 */
package comit.braingame.howToPlay;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import comit.braingame.R;
import comit.braingame.constance.GameName;
import comit.braingame.sound.SoundUtils;

import java.util.ArrayList;
import java.util.List;

import net.alexandroid.utils.indicators.IndicatorsView;

public class HowToPlayActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    /**
     * Intent extra key under which callers put a serializable list of GameName values.
     */
    public static final String GAME_TAG_LIST_EXTRA = "GAME_TAG_LIST_EXTRA";

    @BindView(R.id.viewPagerVP)
    ViewPager viewPagerVP;
    @BindView(R.id.indicatorsView)
    IndicatorsView indicatorsView;
    @BindView(R.id.nextSkipContainerVG)
    ViewGroup nextSkipContainerVG;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.skipTV)
    TextView skipTV;
    @BindView(R.id.okTV)
    TextView okTV;

    /**
     * Starts empty so an intent with no extras gives a pager with no pages.
     */
    private List<GameName> gameTagList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_play);
        ButterKnife.bind(this);

        // get the extra data from intent
        if (getIntent().getExtras() != null) {
            gameTagList = (List<GameName>) getIntent().getSerializableExtra(GAME_TAG_LIST_EXTRA);
        }

        // With two or more games, the dots and the next/skip row are shown. With zero or one game,
        // for example a single game, only the OK button appears, since there is nothing to page
        // to.
        if (gameTagList.size() > 1) {
            indicatorsView.setVisibility(View.VISIBLE);
            nextSkipContainerVG.setVisibility(View.VISIBLE);
            okTV.setVisibility(View.GONE);

        } else {
            indicatorsView.setVisibility(View.GONE);
            nextSkipContainerVG.setVisibility(View.GONE);
            okTV.setVisibility(View.VISIBLE);
        }


        // set up the view pager adapter
        HowToPlayPageAdapter howToPlayPageAdapter = new HowToPlayPageAdapter(gameTagList, getSupportFragmentManager());
        viewPagerVP.setAdapter(howToPlayPageAdapter);
        howToPlayPageAdapter.notifyDataSetChanged();
        viewPagerVP.addOnPageChangeListener(this);
        indicatorsView.setViewPager(viewPagerVP);
        indicatorsView.setSmoothTransition(true);
        indicatorsView.setIndicatorsClickChangePage(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with fadeOutTheme in onPause, so the theme sounds only while this screen is in the
        // foreground.
        SoundUtils.getInstance().crossFadeToTheme(R.raw.theme_thinking, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SoundUtils.getInstance().fadeOutTheme();
    }

    /**
     * method is called when the skip or ok button is pressed
     */
    @OnClick({R.id.skipTV, R.id.okTV})
    public void skip() {
        finish();
    }

    @OnClick(R.id.nextTV)
    public void goToNextPage() {
        // Scrolls smoothly forward one page while the current index is below the number of games.
        if (viewPagerVP.getCurrentItem() < gameTagList.size()) {
            viewPagerVP.setCurrentItem(viewPagerVP.getCurrentItem() + 1, true);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
