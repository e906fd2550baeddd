/*
 * Button listener for a dialog over the combo customisation activity: the negative button only
 * dismisses the dialog, and the positive one closes the activity as cancelled.
 */
package app.combo.customisation.ui;

import android.app.Activity;

import com.library.zomato.ordering.nitro.menu.customisation.ComboCustomisationActivity;

import dialog.listeners.ZCustomDialog;

public class CancelDialogListener implements ZCustomDialog.ButtonListener {
    public final ComboCustomisationActivity activity;

    public CancelDialogListener(ComboCustomisationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegativeClicked(ZCustomDialog d) {
        d.dismiss();
    }

    @Override
    public void onPositiveClicked(ZCustomDialog d) {
        // The result is set before finish so that the caller receives RESULT_CANCELED.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
