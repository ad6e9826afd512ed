/*
 * Provides one page per match type to a ViewPager and also acts as that pager's scroll listener,
 * so the page being left and the page coming in are resized while the user swipes. The four match
 * types are built once in the constructor from string resources, and getCount and getItem index
 * into that fixed list. getItem gives each new fragment a starting scale; onPageScrolled later
 * finds the already-created fragment views by the tag format FragmentPagerAdapter uses and
 * rescales them. The context must be a MatchTypeActivity, because the tag is built from its
 * pager's view id.
 */
package comit.braingame.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import comit.braingame.R;
import comit.braingame.activity.MatchTypeActivity;
import comit.braingame.customView.CarouselLinearLayout;
import comit.braingame.fragment.MatchTypeItemFragment;
import comit.braingame.model.MatchType;

import java.util.ArrayList;

public class MatchTypePageAdapter extends
      FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

    /**
     * Only the page at this index starts at full size; every other page starts shrunk.
     */
    public static int FIRST_PAGE = 0;
    public static final float SMALL_SCALE = 0.9f;
    public static final float BIG_SCALE = 1.0f;
    /**
     * Evaluates to about 0.1, the total scale change of one page across one full swipe.
     */
    public static final float DIFF_SCALE = BIG_SCALE - SMALL_SCALE;
    /**
     * Scratch value that getItem sets just before creating a fragment.
     */
    private float scale;
    private FragmentManager fragmentManager;
    private Context context;
    private ArrayList<MatchType> matchTypes = new ArrayList<>();
    private String opponentType;

    public MatchTypePageAdapter(Context context, FragmentManager fragmentManager, String opponentType) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.context = context;
        this.opponentType = opponentType;
        // The list is filled before the pager can call getCount, so the page count is four from
        // the start.
        initMatchTypes();
    }

    @Override
    public Fragment getItem(int position) {
        try {
            if (position == FIRST_PAGE) {
                scale = BIG_SCALE;
            } else {
                scale = SMALL_SCALE;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return MatchTypeItemFragment.newInstance(
              context,
              position,
              scale,
              matchTypes.get(position),
              opponentType);
    }

    @Override
    public int getCount() {
        return matchTypes.size();
    }

    @Override
    public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {

        // Interpolates linearly. For example, an offset of 0.25 scales the current page to 1.0 -
        // 0.1 * 0.25 = 0.975 and the next page to 0.9 + 0.025 = 0.925, so the two scales always
        // add up to 1.9.
        if (positionOffset >= 0f && positionOffset <= 1f) {
            try {
                // Both views are looked up before either is scaled, so a failed lookup leaves both
                // unchanged. An example is the last page, which has no fragment after it; the
                // exception is printed and the frame is skipped.
                CarouselLinearLayout rootView = getRootView(pos);
                CarouselLinearLayout nextRootView = getRootView(pos + 1);

                rootView.setScaleBoth(BIG_SCALE - DIFF_SCALE * positionOffset);
                nextRootView.setScaleBoth(SMALL_SCALE + DIFF_SCALE * positionOffset);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private CarouselLinearLayout getRootView(int position) {
        return fragmentManager.findFragmentByTag(getFragmentTag(position))
                .getView()
                .findViewById(R.id.containerCL);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Gives the tag "android:switcher:<pager id>:<position>", the same format FragmentPagerAdapter
     * uses when it adds page fragments.
     */
    private String getFragmentTag(int position) {
        return "android:switcher:" + ((MatchTypeActivity) context).viewPagerVP.getId()
                + ":" + position;
    }

    /**
     * The order added here sets each type's page position, from basic at 0 to genius at 3.
     */
    private void initMatchTypes() {
        MatchType basic = new MatchType(context.getString(R.string.basic), "BASIC");
        MatchType advance = new MatchType(context.getString(R.string.advance), "ADVANCE");
        MatchType professional = new MatchType(context.getString(R.string.professional), "PROFESSIONAL");
        MatchType genius = new MatchType(context.getString(R.string.genius), "GENIUS");
        matchTypes.add(basic);
        matchTypes.add(advance);
        matchTypes.add(professional);
        matchTypes.add(genius);
    }
}
