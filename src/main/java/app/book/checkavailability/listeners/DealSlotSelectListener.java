/*
 * Applies a deal slot picked in a dialog to a Medio check-availability fragment. It stores the
 * slot's time, tracks the choice, scrolls the time list to the matching slot and notifies the
 * fragment's listener.
 */
package app.book.checkavailability.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zomato.android.book.checkavailability.fragments.MedioCheckAvailabilityFragment;
import com.zomato.android.book.models.PartySlot;
import com.zomato.zdatakit.restaurantModals.DealSlot;

import app.booking.utils.BookingTracker;
import app.book.utils.DateUtils;
import app.callbacks.DialogCallback;

import java.util.Date;

public class DealSlotSelectListener implements DialogCallback {
    public final MedioCheckAvailabilityFragment fragment;
    public final int slotIndex;
    public final PartySlot partySlot;
    public final LinearLayoutManager layoutManager;

    public DealSlotSelectListener(MedioCheckAvailabilityFragment fragment, int slotIndex, PartySlot partySlot, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.slotIndex = slotIndex;
        this.partySlot = partySlot;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onResult(Object object) {
        onDealSlotSelected(object);
    }

    public void onDealSlotSelected(Object object) {
        DealSlot item = (DealSlot) object;

        // time and preselectedTime receive the same value; time is also the value the scroll
        // search below compares against.
        fragment.time = item.getTime();
        fragment.preselectedTime = fragment.time;
        fragment.displayTime = item.getDisplayTime();
        // The time is parsed with the "HH:mm:ss" pattern, and the tracked value is the parsed
        // Date's millisecond count as a string.
        Date slotTimestamp = DateUtils.parseDate("HH:mm:ss", fragment.time);
        BookingTracker.trackEvent(fragment.bookingItem, "timeSelection", String.valueOf(slotTimestamp.getTime()), fragment.screenName);
        int pos;
        // Only positions below slotIndex are searched. If the chosen time sits at or after
        // slotIndex, no scroll happens, but the listener call and tracking still run.
        for (pos = 0; pos < slotIndex; pos++) {
            DealSlot slot = (DealSlot) partySlot.getDealSlotList().get(pos);
            if (slot.getTime().equals(fragment.time)) {
                // With a toolbar controller, the list scrolls by a pixel distance: getViewScreenX
                // minus getDateScrollOffset, skipped when -1 is returned. Without one, it scrolls
                // straight to the adapter position.
                if (fragment.toolbarController != null) {
                    int scrollY = fragment.getViewScreenX(layoutManager, pos);
                    if (scrollY != -1) {
                        fragment.timeRecyclerView.smoothScrollBy(scrollY - fragment.getDateScrollOffset(), 0);
                    }
                } else {
                    fragment.timeRecyclerView.smoothScrollToPosition(pos);
                }
                break;
            }
        }
        fragment.listener.onTimeSelected(item);
        fragment.scrollView.fullScroll(33);
        BookingTracker.trackSelection(fragment.bookingDetails, fragment.selectedDate, fragment.time, fragment.bookingItem.getId());
    }
}
