/*
 * Handles a session chosen in a dialog for the Shawman fragment. It hides the session views,
 * disables booking, stores the whole SlotSession on the fragment, logs its name, copies its id
 * into timeValue, and requests a SESSION availability call. Both the tracking call and the id
 * lookup read the session back from the fragment after it is stored.
 */
package app.book.checkavailability.listeners;

import com.zomato.android.book.checkavailability.fragments.CheckAvailabilityFragment;
import com.zomato.android.book.checkavailability.fragments.ShawmanCheckAvailabilityFragment;
import com.zomato.android.book.models.SlotSession;

import app.booking.utils.BookingTracker;
import app.callbacks.DialogCallback;

public class ShawmanSessionListener implements DialogCallback {

    public final ShawmanCheckAvailabilityFragment fragment;

    public ShawmanSessionListener(ShawmanCheckAvailabilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object obj) {
        fragment.hideSessionViews();
        fragment.bookButton.setEnabled(false);
        ((ShawmanCheckAvailabilityFragment) fragment).slotSession = (SlotSession)obj;
        // slotSession was just assigned from obj, so a non-SlotSession obj has already thrown
        // ClassCastException, and a null one throws here when its name is read.
        BookingTracker.trackEvent(fragment.bookingItem, "collectionsPage", ((ShawmanCheckAvailabilityFragment)
                fragment).slotSession.getSlotSessionName(), fragment.screenName);
        ((ShawmanCheckAvailabilityFragment) fragment).timeValue =
                ((ShawmanCheckAvailabilityFragment) fragment).slotSession.getSlotSessionId();
        fragment.checkAvailability(CheckAvailabilityFragment.CheckAvailabilityCallType.SESSION);
    }
}
