/*
 * Holds the two dialog callbacks that the button listeners read on a press; either callback may be
 * null, and a null one is skipped.
 */
package app.ui;

import app.commons.callbacks.DialogCallback;

public final class DialogActions implements DialogActionHolder {
    public final DialogCallback primaryAction;
    public final DialogCallback secondaryAction;

    public DialogActions(DialogCallback dialogCallback, DialogCallback dialogCallback2) {
        this.primaryAction = dialogCallback;
        this.secondaryAction = dialogCallback2;
    }
}
