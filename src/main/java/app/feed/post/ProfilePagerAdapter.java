/*
 * Serves pager pages from two parallel lists, fragments and tabs, which callers fill after
 * construction. The page count follows fragments alone, so tabs must hold at least as many entries
 * or create and getTab throw IndexOutOfBoundsException.
 */
package app.feed.post;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.image.TabItem;
import app.image.animation.BannerData;

import java.util.ArrayList;
import java.util.List;

public class ProfilePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter implements BannerData.BannerFactory {

    public final List<Fragment> fragments;
    public final List<TabItem> tabs;

    public ProfilePagerAdapter(FragmentManager fm) {
        super(fm);
        // Capacity 3 only sizes the initial backing arrays; both lists grow as needed.
        fragments = new ArrayList<>(3);
        tabs = new ArrayList<>(3);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public BannerData create(int position) {
        // Each banner takes its position and the matching tab's title.
        return new BannerData(position, tabs.get(position).title, "",
                null, null);
    }

    public TabItem getTab(int varRes) {
        return tabs.get(varRes);
    }
}
