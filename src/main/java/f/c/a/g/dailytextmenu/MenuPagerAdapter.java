/*
 * Pager adapter with one page per tab title. Each page is a new fragment that is given only its
 * position, and that position matches a section index in the manager.
 */
package f.c.a.g.dailytextmenu;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.lib.base.kit.tabs.TabTitle;
import app.image.animation.BannerData;
import com.application.zomato.activities.dailytextmenu.DailyAndTextMenuFragment;

import java.util.ArrayList;

import androidx.fragment.app.FragmentPagerAdapter;

public class MenuPagerAdapter extends FragmentPagerAdapter implements BannerData.BannerFactory {
    /**
     * Holds the list reference the caller passes in, which is the manager's sectionTitles, so the
     * page count follows that list.
     */
    public ArrayList<TabTitle> titles;

    public MenuPagerAdapter(FragmentManager fragmentManager, ArrayList<TabTitle> arrayList) {
        super(fragmentManager);
        this.titles = arrayList;
    }

    /**
     * Builds banner data for position i with that title's text, or with empty text when the title
     * entry is null.
     */
    @Override
    public BannerData create(int i) {
        return new BannerData(i, this.titles.get(i) != null ? this.titles.get(i).title : "", null, null, null);
    }

    @Override
    public int getCount() {
        return this.titles.size();
    }

    /**
     * Creates a new fragment on each call; the index under "MENU_INDEX_BUNDLE_KEY" is its only
     * argument.
     */
    @Override
    public Fragment getItem(int i) {
        Fragment dailyAndTextMenuFragment = new DailyAndTextMenuFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("MENU_INDEX_BUNDLE_KEY", i);
        dailyAndTextMenuFragment.setArguments(bundle);
        return dailyAndTextMenuFragment;
    }
}
