/*
 * Observes check-availability network resources for the book-a-table fragment and applies each
 * status to that fragment's views and fields. A null emission does not update any view and instead
 * requests a fresh SESSION availability call. LOADING shows the loader, sets isLoading and tints
 * the root when embedded. SUCCESS stores the returned party slots and selects the one matching
 * partySize. ERROR hides the loader and the time list and re-enables slots. All state lives on the
 * fragment, which this listener reads and writes directly.
 */
package app.book.checkavailability.listeners;

import android.view.View;

import com.zomato.android.book.R;
import com.zomato.android.book.checkavailability.fragments.BookATableCheckAvailabilityFragment;
import com.zomato.android.book.checkavailability.fragments.CheckAvailabilityFragment;
import com.zomato.android.book.models.CheckAvailabilityResponse;
import com.zomato.commons.network.Resource;

import androidx.lifecycle.Observer;

public class BookATableResourceListener implements Observer {

    public final BookATableCheckAvailabilityFragment fragment;

    public BookATableResourceListener(BookATableCheckAvailabilityFragment fragment) {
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
                // partySlots is overwritten even when the data is null, so a success without data
                // drops the earlier list and the empty branch below runs.
                fragment.partySlots =
                        resource.getData() == null ? null : resource.getData().getPartyslots();
                // With no party slots the address view is hidden and the restaurant message shown;
                // isLoading is cleared.
                if (fragment.partySlots == null || fragment.partySlots.isEmpty()) {
                    fragment.guestRecyclerView.setVisibility(View.GONE);
                    fragment.guestEmptyView.setVisibility(View.VISIBLE);
                    fragment.isLoading = false;
                    return;
                }
                // Only the first slot whose size equals partySize is selected. For example,
                // partySize 4 with slot sizes 2, 4, 4 selects index 1, and if no size matches
                // nothing is selected.
                for (int i = 0; i < fragment.partySlots.size(); i++) {
                    if (fragment.partySlots.get(i).getPartySize().equals(fragment.partySize)) {
                        fragment.selectPartySlot(fragment.partySlots.get(i));
                        break;
                    }
                }
                fragment.isLoading = false;
                break;
            case LOADING:
                fragment.setLoaderVisible(View.VISIBLE);
                // The semi-transparent white background is applied only when the fragment is
                // embedded, not when it runs standalone.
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
                // After a failed call the slots are enabled again so the user can pick another
                // option.
                fragment.setSlotsEnabled(true);
                fragment.isLoading = false;
                break;
        }
    }
}
