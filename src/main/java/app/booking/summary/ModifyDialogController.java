/*
 * Carries the summary activity and the open options dialog to OptionsAdapter, which casts its
 * listener to this type to close the dialog and reach the view model.
 */
package app.booking.summary;

import android.app.AlertDialog;

import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;

import app.booking.options.OptionsAdapter;

public class ModifyDialogController implements OptionsAdapter.OptionListener {

    public final NitroBookingSummaryActivity activity;
    public final AlertDialog dialog;

    public ModifyDialogController(NitroBookingSummaryActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
