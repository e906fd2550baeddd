/*
 * Backs a two-button dialog: the negative button only closes it, and the positive button closes it
 * and calls retryCallRestaurant on the holder's fragment with that fragment's booking item.
 */
package app.book.checkavailability.listeners;

import dialog.listeners.ZCustomDialog;

public class RetryDialogListener implements ZCustomDialog.ButtonListener {

    public final CheckAvailabilityHolder holder;

    public RetryDialogListener(CheckAvailabilityHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onNegativeClicked(ZCustomDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onPositiveClicked(ZCustomDialog dialog) {
        dialog.dismiss();
        holder.fragment.retryCallRestaurant(holder.fragment.bookingItem);
    }

}
