/*
 * Closes the dialog. If no option has been confirmed yet (selectedIndex is still -1) and a parent
 * listener is set, it also submits through that listener; otherwise the dismiss does nothing more.
 */
package app.book.checkavailability.listeners;

import android.app.Dialog;
import android.view.View;

import com.zomato.android.book.checkavailability.fragments.ZBookCheckAvailabilityFragment;

public class DialogDismissClickListener implements View.OnClickListener {

    public final ZBookCheckAvailabilityFragment fragment;
    public final Dialog dialog;

    public DialogDismissClickListener(ZBookCheckAvailabilityFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if(fragment.selectedIndex == -1 && null != fragment.parentListener) {
            fragment.parentListener.onSubmitClicked();
        }
    }
}
