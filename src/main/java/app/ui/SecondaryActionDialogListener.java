/*
 * Dismisses the dialog, then calls the holder's secondaryAction with a null value if one is set.
 */
package app.ui;

import android.content.DialogInterface;

import app.commons.callbacks.DialogCallback;

public final class SecondaryActionDialogListener implements DialogInterface.OnClickListener {
    public final DialogActionHolder actions;

    public SecondaryActionDialogListener(DialogActionHolder dialogActionHolder) {
        this.actions = dialogActionHolder;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // The cast requires a DialogActions holder and throws after dismissal if the holder is any
        // other type.
        DialogCallback callback = ((DialogActions) this.actions).secondaryAction;
        if (callback != null) callback.onValue(null);
    }
}
