/*
 * Dismisses the dialog, then calls the holder's primaryAction with a null value when one is set.
 */
package app.ui;

import android.content.DialogInterface;

import app.commons.callbacks.DialogCallback;

public final class PrimaryActionClickListener implements DialogInterface.OnClickListener {
    public final DialogActionHolder actions;

    public PrimaryActionClickListener(DialogActionHolder dialogActionHolder) {
        this.actions = dialogActionHolder;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // The holder must be a DialogActions, or the cast throws after the dialog is already
        // dismissed.
        DialogCallback callback = ((DialogActions) this.actions).primaryAction;
        if (callback != null) callback.onValue(null);
    }
}
