/*
 * Supplies one ComboCustomisationFragment page per group of the held menu item. Each fragment
 * learns its page through the "index" argument and is recorded in fragmentsByIndex.
 */
package app.combo.customisation.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.menu.customisation.ComboCustomisationFragment;

import java.util.HashMap;

public class ComboPagerAdapter extends FragmentPagerAdapter {

    public ZMenuItem menuItem;
    public HashMap<String, ComboCustomisationFragment> fragmentsByIndex;

    public ComboPagerAdapter(FragmentManager fm, ZMenuItem menuItem) {
        super(fm);

        this.menuItem = menuItem;

        // Presized to the group count, so menuItem and its group list must be non-null or
        // construction throws.
        fragmentsByIndex = new HashMap<>(menuItem.getGroups().size());

    }

    @Override
    public int getCount() {
        return menuItem.getGroups().size();
    }

    @Override
    public Fragment getItem(int position) {
        ComboCustomisationFragment comboCustomisationFragment = new ComboCustomisationFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("index", position);
        comboCustomisationFragment.setArguments(arguments);

        // The key is the position as text, so page 2 is stored under "2". A later call for the
        // same position replaces the earlier entry.
        fragmentsByIndex.put(String.valueOf(position),comboCustomisationFragment);
        return comboCustomisationFragment;
    }


}
