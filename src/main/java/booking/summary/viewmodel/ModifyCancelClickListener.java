/*
 * Shows a dialog when the booking-status item is tapped, offering modify (id 0) and cancel (id 1)
 * according to the presenter's checks at tap time. The dialog rows come from an OptionsAdapter
 * over the activity, and selection is handled by a ModifyDialogController built with the activity
 * and the shown dialog. Nothing happens once the host is cleared.
 */
package booking.summary.viewmodel;

import android.app.AlertDialog;
import android.view.View;

import app.booking.options.OptionItem;
import app.booking.options.OptionsAdapter;
import app.booking.summary.ModifyDialogController;
import app.utils.ResourceHelper;

import com.zomato.android.book.R;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivityHost;

import java.util.ArrayList;

public class ModifyCancelClickListener implements View.OnClickListener {
    public final BookingSummaryViewModel viewModel;
    public ModifyCancelClickListener(BookingSummaryViewModel bookingSummaryViewModel) {
        viewModel = bookingSummaryViewModel;
    }

    @Override
    public void onClick(View view) {
        if (viewModel.host != null) {
            boolean isModifiable = viewModel.bookingData.isModifiable();
            boolean isCancellable = viewModel.bookingData.isCancellable();
            NitroBookingSummaryActivity activity = ((NitroBookingSummaryActivityHost)viewModel.host).activity;
            // Options are added in the order modify, then cancel; when neither check passes, the
            // list is empty and the dialog still shows with no rows.
            ArrayList<OptionItem> options = new ArrayList<>(2);
            if (isModifiable) {
                options.add(new OptionItem(ResourceHelper.getString(R.string.modify_booking), 0));
            }
            if (isCancellable) {
                options.add(new OptionItem(ResourceHelper.getString(R.string.cancel_booking), 1));
            }
            OptionsAdapter adapter = new OptionsAdapter(activity, 0, options);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // No listener is given to the builder; selection goes through the adapter's listener,
            // which is assigned after create because ModifyDialogController takes the dialog
            // instance.
            builder.setAdapter(adapter, null);
            AlertDialog dialog = builder.create();
            dialog.show();
            adapter.listener = new ModifyDialogController(activity, dialog);
        }
    }
}
