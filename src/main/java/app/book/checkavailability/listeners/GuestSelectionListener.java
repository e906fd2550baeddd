/*
 * Applies a guest count picked in a dialog to the Medio fragment. It stores partySize and its
 * string form, logs the choice, scrolls the guest list to the matching slot, hides the preferences
 * and the time list, and then passes the slot to the fragment's listener. With a toolbar
 * controller the scroll is a measured pixel distance; without one it is a plain scroll to the
 * position.
 */
package app.book.checkavailability.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zomato.android.book.R;
import com.zomato.android.book.checkavailability.fragments.MedioCheckAvailabilityFragment;
import com.zomato.android.book.models.PartySlot;

import app.booking.utils.BookingTracker;
import app.utils.ResourceHelper;
import app.callbacks.DialogCallback;

public class GuestSelectionListener implements DialogCallback {


    public final MedioCheckAvailabilityFragment fragment;
    public final LinearLayoutManager manager;

    public GuestSelectionListener(MedioCheckAvailabilityFragment fragment, final LinearLayoutManager manager) {
        this.fragment = fragment;
        this.manager = manager;
    }

    @Override
    public void onResult(Object obj) {
        PartySlot model = (PartySlot)obj;
        fragment.partySize = model.getPartySize();
        fragment.preselectedPartySize = String.valueOf(fragment.partySize);
        BookingTracker.trackEvent(fragment.bookingItem, "guestsSelection", String.valueOf(fragment.partySize), fragment.screenName);
        for(int index = 0; index < fragment.partySlots.size(); index++) {
            // Only the first slot with the chosen size drives the scroll. If none matches, no
            // scroll happens but the hiding and forwarding below still run.
            if (fragment.partySlots.get(index).getPartySize() == fragment.partySize) {
                if (fragment.toolbarController != null) {
                    int delta = fragment.getViewScreenX(manager, index);
                    // A delta of -1 means no usable position, so the list stays put. Otherwise the
                    // scroll distance is delta minus the offset from guest_scroller_width; for
                    // example, delta 500 and offset 120 scroll by 380 pixels.
                    if (delta != -1) {
                        fragment.guestRecyclerView.smoothScrollBy(delta - fragment.getGuestScrollOffset(ResourceHelper.getDimensionPixelOffset2(R.dimen
                                .guest_scroller_width)), 0);
                    }
                } else {
                    fragment.guestRecyclerView.smoothScrollToPosition(index);
                }
                break;
            }
        }
        fragment.bookingPreferences.setVisibility(View.GONE);
        fragment.timeRecyclerView.setVisibility(View.GONE);
        fragment.listener.onGuestSelected(model);
        // 33 equals View.FOCUS_UP, so this scrolls the scroll view to its top.
        fragment.scrollView.fullScroll(33);

    }
}
