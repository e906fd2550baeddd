/*
 * Drives a Dimmi check-availability fragment from the party-slot request state, switching the
 * loader, time list, empty views and book button and keeping isLoading current. A null resource
 * starts a PARTY availability call instead of changing views. After either a success or an error,
 * selectTimeSlot runs when table finder data is present.
 */
package app.book.checkavailability.listeners;

import androidx.lifecycle.Observer;

import android.view.View;

import com.zomato.android.book.R;
import com.zomato.android.book.checkavailability.fragments.CheckAvailabilityFragment;
import com.zomato.android.book.checkavailability.fragments.DimmiCheckAvailabilityFragment;
import com.zomato.android.book.models.CheckAvailabilityResponse;
import com.zomato.android.book.models.PartySlot;
import com.zomato.commons.network.Resource;

public class DimmiAvailabilityObserver implements Observer {
    public final DimmiCheckAvailabilityFragment fragment;

    public DimmiAvailabilityObserver(DimmiCheckAvailabilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object object) {
        Resource resource = (Resource) object;
        if (resource == null) {
            fragment.checkAvailability(CheckAvailabilityFragment.CheckAvailabilityCallType.PARTY);
        } else {
            switch (resource.getStatus()) {
                case LOADING:
                    fragment.setLoaderVisible(View.VISIBLE);

                    // The translucent white background is skipped in the modify and table-change
                    // flows.
                    if (!(fragment.isModify || fragment.fromTableChange)) {
                        fragment.rootView.setBackgroundColor(fragment.getResources().getColor(R.color.color_white_with_alpha));
                    }

                    fragment.isLoading = true;
                    fragment.timeEmptyView.setVisibility(View.GONE);
                    fragment.timeRecyclerView.setVisibility(View.GONE);
                    // While slots load, both the time list and its empty view are hidden and the
                    // book button is disabled.
                    fragment.bookButton.setEnabled(false);
                    break;
                case SUCCESS:
                    // In the table-change flow, the loader is left as it is on both success and
                    // error.
                    if (!fragment.fromTableChange) {
                        fragment.setLoaderVisible(View.GONE);
                    }
                    CheckAvailabilityResponse response = (CheckAvailabilityResponse) resource.getData();
                    if (response != null) {
                        fragment.partySlots = response.getPartyslots();
                        // A null or empty list shows the no-slots view and clears isLoading.
                        if (fragment.partySlots == null || fragment.partySlots.isEmpty()) {
                            fragment.guestRecyclerView.setVisibility(View.GONE);
                            fragment.guestEmptyView.setVisibility(View.VISIBLE);
                            fragment.footerView.setVisibility(View.VISIBLE);
                        } else {
                            // Shows deal slots for the first entry whose party size equals the
                            // fragment's partySize, skipping null entries and null sizes; for
                            // example, sizes [2, 4, 4] with partySize 4 pick index 1. If nothing
                            // matches, no deal slots are shown.
                            for (int idx = 0; idx < fragment.partySlots.size(); ++idx) {
                                PartySlot slot = fragment.partySlots.get(idx);
                                if (slot == null || slot.getPartySize() == null) {
                                    continue;
                                }
                                if (!slot.getPartySize().equals(fragment.partySize)) {
                                    continue;
                                }
                                fragment.showDealSlots(slot);
                                break;
                            }
                            // Cleared before selectTimeSlot runs; it is cleared again after the
                            // branch so a null response also ends loading.
                            fragment.isLoading = false;
                            if (fragment.tableFinderData != null) {
                                fragment.selectTimeSlot();
                            }
                        }
                    }
                    fragment.isLoading = false;
                    break;
                case ERROR:
                    if (!fragment.fromTableChange) {
                        fragment.setLoaderVisible(View.GONE);
                    }
                    // The empty view is made visible and the list hidden before
                    // updateTimeEmptyView(true) switches the view to its error form.
                    fragment.timeEmptyView.setVisibility(View.VISIBLE);
                    fragment.timeRecyclerView.setVisibility(View.GONE);
                    // On error the retry view is shown in place of the list, and isLoading is cleared
                    // to stop waiting.
                    fragment.updateTimeEmptyView(true);
                    fragment.isLoading = false;
                    // Table finder data still triggers selectTimeSlot after a failure.
                    if (fragment.tableFinderData != null) {
                        fragment.selectTimeSlot();
                    }
                    break;
            }
        }
    }
}
