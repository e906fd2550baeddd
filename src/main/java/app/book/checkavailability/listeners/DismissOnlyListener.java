/*
 * Closes the dialog on either button and does nothing else; the holder passed to the constructor
 * is not kept.
 */
package app.book.checkavailability.listeners;

import dialog.listeners.ZCustomDialog;

public class DismissOnlyListener implements ZCustomDialog.ButtonListener {
    public DismissOnlyListener(CheckAvailabilityHolder owner) {
    }

    @Override
    public void onNegativeClicked(ZCustomDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onPositiveClicked(ZCustomDialog dialog) {
        dialog.dismiss();
    }

}
