/*
 * Dialog button listener whose positive click reports a null result to the DialogCallback, if one
 * is set, and then dismisses the dialog; a negative click does nothing and leaves the dialog open.
 */
package booking.ui.dialogs;

import app.callbacks.DialogCallback;
import dialog.listeners.ZCustomDialog;

public final class PopupDismissListener implements ZCustomDialog.ButtonListener {

    public final DialogCallback popupCallback;

    public PopupDismissListener(final DialogCallback popupCallback) {
        this.popupCallback = popupCallback;
    }

    @Override
    public void onPositiveClicked(final ZCustomDialog dialog) {
        final DialogCallback callback = this.popupCallback;
        if (callback != null) {
            callback.onResult(null);
        }
        dialog.dismiss();
    }

    @Override
    public void onNegativeClicked(final ZCustomDialog zCustomDialog) {
    }
}
