/*
 * Click handler that calls openBookingDetails(false) on the held fragment for any click; the
 * clicked view is not used.
 */
package app.book.checkavailability.listeners;

import android.view.View;

import com.zomato.android.book.checkavailability.fragments.CheckAvailabilityFragment;

public class CheckAvailabilityRetryListener implements View.OnClickListener {

    public final CheckAvailabilityFragment fragment;

    public CheckAvailabilityRetryListener(CheckAvailabilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openBookingDetails(false);
    }
}
