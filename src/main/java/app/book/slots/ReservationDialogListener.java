/*
 * Handles the large-party dialog's buttons: both dismiss it, and the positive one then passes the
 * adapter's bookingData to its selectionListener when one is set.
 */
package app.book.slots;

import dialog.listeners.ZCustomDialog;

public class ReservationDialogListener implements ZCustomDialog.ButtonListener {
    public final PartySlotAdapter adapter;

    public ReservationDialogListener(PartySlotAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNegativeClicked(ZCustomDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onPositiveClicked(ZCustomDialog dialog) {
        dialog.dismiss();
        if (adapter.selectionListener != null) {
            adapter.selectionListener.onPartySelected(adapter.bookingData);
        }
    }
}
