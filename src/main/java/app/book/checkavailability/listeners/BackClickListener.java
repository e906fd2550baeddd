/*
 * Sends a click to the host activity's back handling; the null check ignores clicks that arrive
 * after the fragment has lost its activity.
 */
package app.book.checkavailability.listeners;

import android.view.View;

import com.zomato.android.book.checkavailability.fragments.CheckAvailabilityFragment;

public class BackClickListener implements View.OnClickListener {
    public final CheckAvailabilityFragment fragment;

    public BackClickListener(CheckAvailabilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }
}
