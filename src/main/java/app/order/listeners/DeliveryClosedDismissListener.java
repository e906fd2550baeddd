/*
 * Closes the delivery-closed dialog with no other action: it flags the fragment to notify on
 * dismiss, then dismisses its dialog if one exists.
 */
package app.order.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.library.zomato.ordering.order.DeliveryClosedDialogFragment;

public final class DeliveryClosedDismissListener implements View.OnClickListener {
    public final DeliveryClosedDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.notifyOnDismiss = true;
        AlertDialog alertDialog = this.fragment.dialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    public DeliveryClosedDismissListener(DeliveryClosedDialogFragment deliveryClosedDialogFragment) {
        this.fragment = deliveryClosedDialogFragment;
    }
}
