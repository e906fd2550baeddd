/*
 * Observes check-availability resources for the Shawman fragment. A null emission requests a
 * SESSION availability call. On SUCCESS with data, the party slots are stored, booking is
 * disabled, the slot matching partySize is selected, and the slots are then disabled; an empty
 * list shows the guest empty view instead. LOADING shows the loader, tints the root when embedded
 * and sets isLoading. ERROR hides the loader and the time list, re-enables slots and disables
 * booking.
 */
package app.book.checkavailability.listeners;

import android.view.View;

import com.zomato.android.book.R;
import com.zomato.android.book.checkavailability.fragments.CheckAvailabilityFragment;
import com.zomato.android.book.checkavailability.fragments.ShawmanCheckAvailabilityFragment;
import com.zomato.android.book.models.CheckAvailabilityResponse;
import com.zomato.commons.network.Resource;

import androidx.lifecycle.Observer;

public class ShawmanResourceListener implements Observer {

    public final ShawmanCheckAvailabilityFragment fragment;

    public ShawmanResourceListener(ShawmanCheckAvailabilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        // Unchecked cast: a non-null value that is not a Resource fails here with
        // ClassCastException.
        Resource<CheckAvailabilityResponse> resource = (Resource<CheckAvailabilityResponse>) o;
        if (resource == null) {
            fragment.checkAvailability(CheckAvailabilityFragment.CheckAvailabilityCallType.SESSION);
            return;
        }
        switch (resource.getStatus()) {
            case SUCCESS:
                fragment.setLoaderVisible(View.GONE);
                // A success with null data changes nothing beyond hiding the loader, and
                // isLoading keeps its previous value.
                if(null != resource.getData()) {
                    // Unlike a null-data success, which leaves the earlier list in place, a
                    // success with data replaces partySlots, possibly with null or an empty list.
                    fragment.partySlots = resource.getData().getPartyslots();
                    if (fragment.partySlots == null || fragment.partySlots.isEmpty()) {
                        fragment.guestRecyclerView.setVisibility(View.GONE);
                        fragment.guestEmptyView.setVisibility(View.VISIBLE);
                        fragment.isLoading = false;
                        return;
                    }
                    for (int i = 0; i < fragment.partySlots.size(); i++) {
                        if (fragment.partySlots.get(i).getPartySize().equals
                                (fragment.partySize)) {
                            // The book button is disabled before selectPartySlot runs, so anything
                            // that call does to the button happens afterwards.
                            fragment.bookButton.setEnabled(false);
                            fragment.selectPartySlot(fragment.partySlots.get(i));
                            break;
                        }
                    }
                    // Slots are disabled whether or not a size matched. For example, partySize 6
                    // with slots 2 and 4 selects nothing and still disables slots.
                    fragment.setSlotsEnabled(false);
                    fragment.isLoading = false;
                }
                break;
            case LOADING:
                fragment.setLoaderVisible(View.VISIBLE);
                if (!fragment.isStandalone) {
                    fragment.rootView.setBackgroundColor(
                            fragment.getResources().getColor(R.color.color_white_with_alpha));
                }
                fragment.isLoading = true;
                break;
            case ERROR:
                fragment.setLoaderVisible(View.GONE);
                fragment.bookingPreferences.setVisibility(View.VISIBLE);
                fragment.timeRecyclerView.setVisibility(View.GONE);
                fragment.setSlotsEnabled(true);
                // Booking stays disabled after an error even though the slots are enabled again.
                fragment.bookButton.setEnabled(false);

                fragment.isLoading = false;
                break;
        }
    }
}
