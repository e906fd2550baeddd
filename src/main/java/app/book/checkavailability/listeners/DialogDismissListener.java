/*
 * Handles the OK button of the add-booking error dialog by closing it and turning off the overlay
 * and the loading state that AddBookingObserver set; the negative button does nothing.
 */
package app.book.checkavailability.listeners;

import dialog.listeners.ZCustomDialog;

public class DialogDismissListener implements ZCustomDialog.ButtonListener {
    public final AddBookingObserver owner;

    public DialogDismissListener(AddBookingObserver observer) {
        this.owner = observer;
    }

    @Override
    public void onNegativeClicked(ZCustomDialog dialog) {
    }

    @Override
    public void onPositiveClicked(ZCustomDialog dialog) {
        dialog.dismiss();
        owner.fragment.setDummyViewVisible(false);
        owner.fragment.bookButton.setLoading(false);
    }
}
