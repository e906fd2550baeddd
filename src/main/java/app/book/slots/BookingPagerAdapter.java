/*
 * Supplies the two pages of the booking history pager, an upcoming and a previous
 * BookingsFragment, each created once in the constructor and given its type under the "type"
 * argument. The fragments list is public so BookingHistoryObserver can hand each tab its bookings
 * by index, 0 for upcoming and 1 for previous. Titles are added in the same order, so page
 * position, fragment and title line up.
 */
package app.book.slots;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zomato.android.book.R;
import com.zomato.android.book.fragments.BookingsFragment;

import app.lib.base.kit.tabs.TabTitle;
import app.utils.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

public class BookingPagerAdapter extends FragmentPagerAdapter {

    public List<TabTitle> titles;
    public ArrayList<BookingsFragment> fragments;

    public BookingPagerAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager());

        fragments = new ArrayList<>(2);
        titles = new ArrayList<>(2);

        // create fragment and add it
        Fragment page = new BookingsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", BookingsFragment.BookingFragmentType.UPCOMING);
        page.setArguments(bundle);
        // Index 0 must stay the upcoming tab, because BookingHistoryObserver passes polling values
        // only to fragment 0.
        fragments.add((BookingsFragment) page);

        Fragment prevPage = new BookingsFragment();
        Bundle prevBundle = new Bundle();
        prevBundle.putSerializable("type", BookingsFragment.BookingFragmentType.PREVIOUS);
        prevPage.setArguments(prevBundle);
        fragments.add((BookingsFragment) prevPage);

        titles.add(new TabTitle(ResourceHelper.getString(R.string.upcoming_booking_small)));
        titles.add(new TabTitle(ResourceHelper.getString(R.string.previous_booking_small)));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).title;
    }

    @Override
    public int getCount() {
        // Fixed at 2, matching the two fragments and two titles added in the constructor.
        return 2;
    }
}
