/*
 * Reacts to a date chosen in a dialog and ignores anything that is not a BookingCounters. It
 * resets the fragment's booking data and time, logs the date, applies the date range on the Medio
 * implementation, posts to the event bus, scrolls the date list to the matching day, and reports a
 * table selection to the tracker. A day is matched by comparing the chosen date, formatted as
 * yyyy-MM-dd, with each date model entry's string.
 */
package app.book.checkavailability.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zomato.android.book.checkavailability.fragments.CheckAvailabilityFragment;
import com.zomato.android.book.checkavailability.fragments.MedioCheckAvailabilityFragment;

import java.util.Date;

import app.booking.request.BookingCounters;
import app.booking.utils.BookingTracker;
import app.helpers.DateFormatUtils;
import app.callbacks.DialogCallback;

public class DateSelectionListener implements DialogCallback {


    public final CheckAvailabilityFragment fragment;
    public final LinearLayoutManager manager;

    public DateSelectionListener(CheckAvailabilityFragment fragment, final LinearLayoutManager manager) {
        this.fragment = fragment;
        this.manager = manager;
    }

    @Override
    public void onResult(Object obj) {
         // instanceof is false for null, so both null and any other type are ignored silently.
         if(obj !=null && obj instanceof BookingCounters) {

            BookingCounters model = (BookingCounters)obj;
            Date date = model.date;
            // The booking data and time are reset before tracking. fragmentImpl must then be a
            // MedioCheckAvailabilityFragment, or the cast that follows throws.
            fragment.bookingData = -1;
            fragment.time = "";
            BookingTracker.trackEvent(fragment.bookingItem, "dateSelection", DateFormatUtils.format("yyyyMMdd", date), fragment.screenName);

            ((MedioCheckAvailabilityFragment) fragment.fragmentImpl).applyDateRange(model);
            fragment.eventBus.post(33);
                for (int i = 0; i < fragment.dateModel.dates.size(); i++) {
                    if (fragment.dateModel.dates.get(i).getDate().equals(DateFormatUtils.format("yyyy-MM-dd", date))) {
                        if (fragment.scrollHelper != null) {
                            // A delta of -1 means the item has no usable position, so no scroll
                            // happens. Otherwise the list scrolls by delta minus getScrollOffset,
                            // for example 400 minus 100 giving 300 pixels.
                            int delta = fragment.computeScrollDelta(manager, i);
                            if (delta != -1) {
                                fragment.dateRecyclerView.smoothScrollBy(delta - fragment.
                                        getScrollOffset(), 0);
                            }
                        } else {
                            fragment.dateRecyclerView.smoothScrollToPosition(i);
                        }
                        break;
                    }
                }


                // This tracker call runs whether or not any date in the model matched.
                fragment.tracker.selectTableClicked(fragment.bookingDetails,
                        fragment.selectedPartyKey, fragment.time, fragment.bookingItem.getId());
        }
    }
}
