/*
 * Handles a session chosen in a dialog. It hides the slot views, disables booking, stores the
 * session's id as the fragment's timeValue, logs the session name, and then requests a SESSION
 * availability call. timeValue is written before that call is made.
 */
package app.book.checkavailability.listeners;

import com.zomato.android.book.checkavailability.fragments.BookATableCheckAvailabilityFragment;
import com.zomato.android.book.checkavailability.fragments.CheckAvailabilityFragment;
import com.zomato.android.book.models.SlotSession;

import app.booking.utils.BookingTracker;
import app.callbacks.DialogCallback;

public class BookATableSessionListener implements DialogCallback {

    public final BookATableCheckAvailabilityFragment fragment;

    public BookATableSessionListener(BookATableCheckAvailabilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object obj) {
        ((BookATableCheckAvailabilityFragment) fragment).hideSlotViews();
        fragment.bookButton.setEnabled(false);
        // obj must be a SlotSession. Any other type throws ClassCastException, and a null one
        // throws when its id is read.
        SlotSession sess = (SlotSession)obj;
        ((BookATableCheckAvailabilityFragment) fragment).timeValue = sess.getSlotSessionId();
        BookingTracker.trackEvent(fragment.bookingItem, "collectionsPage", sess.getSlotSessionName(), fragment.screenName);
        ((BookATableCheckAvailabilityFragment) fragment).checkAvailability(CheckAvailabilityFragment.CheckAvailabilityCallType.SESSION);
    }
}
