/*
 * Dialog button listener that dismisses the dialog and runs no callback.
 */
package app.ui;

import android.content.DialogInterface;

import java.util.Objects;

public final class NoOpActionClickListener implements DialogInterface.OnClickListener {
    public final DialogActionHolder actions;

    public NoOpActionClickListener(DialogActionHolder dialogActionHolder) {
        this.actions = dialogActionHolder;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // This runs after the dialog is dismissed: a holder of another type throws
        // ClassCastException, and a null holder throws NullPointerException.
        Objects.requireNonNull((DialogActions) this.actions);
    }
}
