/*
 * Passes a retry click on the Dimmi fragment to its activity callbacks' onRetry; activityCallbacks
 * must be set before the click arrives.
 */
package app.book.checkavailability.listeners;

import android.view.View;

import com.zomato.android.book.checkavailability.fragments.DimmiCheckAvailabilityFragment;

public class DimmiRetryClickListener implements View.OnClickListener {
    public final DimmiCheckAvailabilityFragment fragment;

    public DimmiRetryClickListener(DimmiCheckAvailabilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.activityCallbacks.onRetry();
    }
}
