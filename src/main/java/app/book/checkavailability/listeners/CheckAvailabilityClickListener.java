/*
 * Click handler that ignores which view was clicked and asks the held fragment to move to the next
 * step through proceedToNext.
 */
package app.book.checkavailability.listeners;

import android.view.View;

import com.zomato.android.book.checkavailability.fragments.CheckAvailabilityFragment;

public class CheckAvailabilityClickListener implements View.OnClickListener {

    public final CheckAvailabilityFragment fragment;

    public CheckAvailabilityClickListener(CheckAvailabilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.proceedToNext();
    }
}
