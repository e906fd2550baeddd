/*
 * Scrolls the Dimmi fragment's date list to a position, then reports that date as selected;
 * position must be a valid index into dateSlots.
 */
package app.book.checkavailability.listeners;

import com.zomato.android.book.checkavailability.fragments.DimmiCheckAvailabilityFragment;
import com.zomato.android.book.models.DateSlot;

import java.util.ArrayList;

public class ScrollToDateSlotRunnable implements Runnable {
    public final DimmiCheckAvailabilityFragment fragment;

    public final int position;

    @SuppressWarnings("rawtypes")
    public final ArrayList dateSlots;

    public ScrollToDateSlotRunnable(DimmiCheckAvailabilityFragment fragment, int position, @SuppressWarnings("rawtypes") ArrayList dateSlots) {
        this.fragment = fragment;
        this.position = position;
        this.dateSlots = dateSlots;
    }

    @Override
    public void run() {
        fragment.dateRecyclerView.getLayoutManager().scrollToPosition(position);
        // The selection is posted to the recycler view's message queue, so it runs after the
        // scroll request has been handled instead of in the same pass.
        fragment.dateRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                fragment.listener.onDateSelected(((DateSlot) dateSlots.get(position)).parsedDate);
            }
        });
    }
}
