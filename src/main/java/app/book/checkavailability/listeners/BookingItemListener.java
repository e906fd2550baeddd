/*
 * Passes a party selection from the party slot adapter to the static
 * CheckAvailabilityFragment.callRestaurant, together with the fragment held since construction.
 */
package app.book.checkavailability.listeners;

import com.zomato.android.book.checkavailability.fragments.CheckAvailabilityFragment;
import com.zomato.android.book.data.BookingItemModelData;

import app.book.slots.PartySlotAdapter;

public class BookingItemListener implements PartySlotAdapter.PartySelectionListener {
    public final CheckAvailabilityFragment fragment;

    public BookingItemListener(CheckAvailabilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPartySelected(BookingItemModelData obj) {
        CheckAvailabilityFragment.callRestaurant(fragment, obj);
    }
}
