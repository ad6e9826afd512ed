/*
 * Supplies the pager with one HowToPlayItemFragment per game, in list order. The page count equals
 * the list size. It holds the caller's list reference, so that list decides both the number and
 * the content of the pages.
 */
package comit.braingame.howToPlay;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import comit.braingame.constance.GameName;

import java.util.List;

public class HowToPlayPageAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
    private List<GameName> gameTagList;

    public HowToPlayPageAdapter(List<GameName> gameTagList, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.gameTagList = gameTagList;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for a position, which
        // ranges from 0 to getCount() - 1.
        return HowToPlayItemFragment.newInstance(gameTagList.get(position));
    }

    @Override
    public int getCount() {
        return gameTagList.size();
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
