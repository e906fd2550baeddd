/*
 * Dismisses the dialog, then calls the holder's secondaryAction with a null value when one is set.
 */
package app.ui;

import android.content.DialogInterface;

import app.commons.callbacks.DialogCallback;

public final class SecondaryActionClickListener implements DialogInterface.OnClickListener {
    public final DialogActionHolder actions;

    public SecondaryActionClickListener(DialogActionHolder dialogActionHolder) {
        this.actions = dialogActionHolder;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // The holder must be a DialogActions, or the cast throws after the dialog is already
        // dismissed.
        DialogCallback callback = ((DialogActions) this.actions).secondaryAction;
        if (callback != null) callback.onValue(null);
    }
}
