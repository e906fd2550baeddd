package app.book.checkavailability.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zomato.android.book.checkavailability.fragments.MedioCheckAvailabilityFragment;

import app.booking.request.BookingCounters;
import app.booking.utils.BookingTracker;
import app.callbacks.DialogCallback;
import lib.core.booking.table.utils.DateUtils;

/**
 * A date picked in the Medio fragment's date row (the row's adapter hands the day as
 * BookingCounters): the chosen time is cleared, the pick tracked, the day's party and time slots
 * built, and the row scrolled to the day.
 */
public class DateSlotClickListener implements DialogCallback {
    public final MedioCheckAvailabilityFragment fragment;
    public final LinearLayoutManager layoutManager;

    public DateSlotClickListener(MedioCheckAvailabilityFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onResult(Object result) {
        if (!(result instanceof BookingCounters)) {
            return;
        }
        BookingCounters counters = (BookingCounters) result;
        // Time slots depend on the date, so a new date clears the chosen time.
        fragment.time = "";
        BookingTracker.trackSelection(fragment.bookingItem, "dateSelection", DateUtils.format("yyyyMMdd", counters.createdAt), fragment.screenName);
        fragment.applyDateRange(counters);
        String day = DateUtils.format("yyyy-MM-dd", counters.createdAt);
        for (int i = 0; i < fragment.tableFinderSlots.dateSlots.size(); i++) {
            if (day.equals(fragment.tableFinderSlots.dateSlots.get(i).getDate())) {
                layoutManager.scrollToPositionWithOffset(i, 0);
                break;
            }
        }
    }
}
