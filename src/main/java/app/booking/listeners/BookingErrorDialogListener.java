/*
 * Button handler for the booking error dialog built by BookingResultObserver. OK dismisses the
 * dialog, hides the dummy view and calls stopBookLoading on the screen. The negative action is
 * empty because that dialog sets only a positive button.
 */
package app.booking.listeners;

import com.zomato.android.book.activities.AddBookingDetails;

import dialog.listeners.ZCustomDialog;

public class BookingErrorDialogListener implements ZCustomDialog.ButtonListener {
    public final BookingResultObserver owner;

    public BookingErrorDialogListener(BookingResultObserver owner) {
        this.owner = owner;
    }

    @Override
    public void onPositiveClicked(ZCustomDialog zCustomDialog) {
        zCustomDialog.dismiss();
        AddBookingDetails.setDummyViewVisible(owner.activity, false);
        owner.activity.stopBookLoading();
    }

    @Override
    public void onNegativeClicked(ZCustomDialog zCustomDialog) {

    }
}
