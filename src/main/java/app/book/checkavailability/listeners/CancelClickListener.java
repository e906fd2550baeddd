/*
 * Opens the call screen through the fragment's info listener when cancel is clicked; if no info
 * listener is set, the click does nothing.
 */
package app.book.checkavailability.listeners;

import android.view.View;

import com.zomato.android.book.checkavailability.fragments.CheckAvailabilityFragment;

public class CancelClickListener implements View.OnClickListener {
    public final CheckAvailabilityFragment fragment;

    public CancelClickListener(CheckAvailabilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.infoListener != null) {
            fragment.infoListener.showCallFragment();
        }
    }
}
