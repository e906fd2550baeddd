/*
 * Dialog button listener that closes the dialog when the positive button is pressed and does
 * nothing for the negative button; the activity argument is not kept.
 */
package app.payments.banks.ui;

import com.zomato.library.payments.banks.BankSelectionActivity;

import dialog.listeners.ZCustomDialog;

public class DialogDismissListener implements ZCustomDialog.ButtonListener {
    public DialogDismissListener(BankSelectionActivity activity) {
    }

    @Override
    public void onPositiveClicked(ZCustomDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onNegativeClicked(ZCustomDialog dialog) {

    }
}
