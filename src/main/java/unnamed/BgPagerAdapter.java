/*
 * Pages background category fragments in a ViewPager. Each position takes its fragment from the
 * given list and its tab title from titles at the same index.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.easy.cut.cut.cut.ui.fragment.BgBottomFragment;

import java.util.List;

/**
 * One page per background category, titled by titles[position].
 */
public class BgPagerAdapter extends FragmentPagerAdapter {

    public List<BgBottomFragment> fragments;
    public String[] titles;

    public BgPagerAdapter(FragmentManager fm, List<BgBottomFragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * titles needs at least as many entries as there are fragments, because getCount follows the
     * fragment list and a shorter array throws for the last pages.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
