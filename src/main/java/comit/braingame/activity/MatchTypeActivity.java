/*
 * Shows match types as pages of a padded view pager, with a header tinted for the opponent type
 * given in the OPPONENT_TYPE extra. The current user is injected in onCreate before the pager is
 * set up. A short delayed task then moves the pager to the page that matches that user's level.
 * The pager adapter receives the opponent type and listens to page changes alongside this
 * activity, whose own page callbacks do nothing.
 */
package comit.braingame.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import comit.braingame.BrainMatchApplication;
import comit.braingame.R;
import comit.braingame.Util.UserUtilities;
import comit.braingame.adapter.MatchTypePageAdapter;
import comit.braingame.model.User;

import javax.inject.Inject;

public class MatchTypeActivity extends SharedViewActivity implements ViewPager.OnPageChangeListener {

    /**
     * These are the values expected in the OPPONENT_TYPE extra, and any other value leaves the
     * header color unchanged.
     */
    public static final String RANDOM_OPPONENT = "RANDOM_OPPONENT";
    public static final String FACEBOOK_OPPONENT = "FACEBOOK_OPPONENT";

    @BindView(R.id.viewPagerVP)
    public ViewPager viewPagerVP;

    @Inject
    User currentUser;

    @BindView(R.id.headerContainerRL)
    ViewGroup headerContainerRL;

    private String opponentType; // FB or Random
    private MatchTypePageAdapter matchTypePageAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_match_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run before initMatchTypes, because the delayed task there reads
        // currentUser.
        resolveDaggerDependencyInjection();

        // With no extras, opponentType stays null and is passed to the adapter as it is.
        if (getIntent().getExtras() != null) {
            opponentType = getIntent().getStringExtra("OPPONENT_TYPE");

            if (opponentType.equals(FACEBOOK_OPPONENT)) {
                headerContainerRL.setBackgroundColor(ContextCompat.getColor(this, R.color.fb_match_type_header_background));
            } else if (opponentType.equals(RANDOM_OPPONENT)) {
                headerContainerRL.setBackgroundColor(ContextCompat.getColor(this, R.color.random_match_type_header_background));
            }
        }

        initMatchTypes();

    }

    private void initMatchTypes() {
        // Turning off clip-to-padding while adding side padding lets the neighbouring pages show
        // at the edges of the current one.
        viewPagerVP.setClipToPadding(false);

        int horizontalPadPagerPixels = getResources().getDimensionPixelSize(R.dimen.left_right_padding_match_type_item);
        int verticalPadPagerPixels = getResources().getDimensionPixelSize(R.dimen.top_bottom_padding_match_type_item);

        viewPagerVP.setPadding(
                        horizontalPadPagerPixels,
                        verticalPadPagerPixels,
                        horizontalPadPagerPixels,
                        verticalPadPagerPixels);

        matchTypePageAdapter = new MatchTypePageAdapter(this, getSupportFragmentManager(), opponentType);

        viewPagerVP.setAdapter(matchTypePageAdapter);
        matchTypePageAdapter.notifyDataSetChanged();
        viewPagerVP.addOnPageChangeListener(matchTypePageAdapter);

        // Set the number of offscreen pages to keep on each side of the current page
        viewPagerVP.setOffscreenPageLimit(3);
        viewPagerVP.addOnPageChangeListener(this);

        // The page for the user's level is set 100 ms later, after the adapter is attached, and
        // UserUtilities maps the level number to a page index.
        viewPagerVP.postDelayed(new Runnable() {
            @Override
            public void run () {
                int levelNumber = currentUser.getLevel().getNumber();
                int currentPageBasedOnLevel = UserUtilities.getCurrentPageForMatchType(levelNumber);
                viewPagerVP.setCurrentItem(currentPageBasedOnLevel);
            }
        }, 100);
    }

    private void resolveDaggerDependencyInjection() {
        ((BrainMatchApplication) getApplication()).mainComponent(this).inject(this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    public class DepthPageTransformer implements ViewPager.PageTransformer {

        public DepthPageTransformer() {
            float pageMargin = getResources().getDimension(R.dimen.depth_page_margin);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int screenWidth = displayMetrics.widthPixels;
        }

        @Override
        public void transformPage(View page, float position) {
        }
    }
}
