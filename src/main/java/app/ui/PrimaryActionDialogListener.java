/*
 * Dismisses the dialog, then calls the holder's primaryAction with a null value if one is set.
 */
package app.ui;

import android.content.DialogInterface;

import app.commons.callbacks.DialogCallback;

public final class PrimaryActionDialogListener implements DialogInterface.OnClickListener {
    public final DialogActionHolder actions;

    public PrimaryActionDialogListener(DialogActionHolder dialogActionHolder) {
        this.actions = dialogActionHolder;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // The cast requires a DialogActions holder and throws after dismissal if the holder is any
        // other type.
        DialogCallback callback = ((DialogActions) this.actions).primaryAction;
        if (callback != null) callback.onValue(null);
    }
}
