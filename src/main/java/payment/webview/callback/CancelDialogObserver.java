/*
 * Reacts to the result of the cancellation request that WebviewCancelListener starts, choosing by
 * the ordinal of the Resource status. Ordinals 0 and 1 both hide the dialog's loader, dismiss the
 * dialog and leave the web view activity through onBackPressed. Ordinal 2 only shows the loader,
 * and any other ordinal is ignored.
 */
package payment.webview.callback;

import androidx.lifecycle.Observer;

import payments.zomato.network.Resource;
import payments.zomato.paymentkit.webview.PaymentWebviewActivity;

import app.ui.dialog.CustomDialog;

public class CancelDialogObserver implements Observer<Object> {
    public final PaymentWebviewActivity activity;
    public final CustomDialog dialog;

    public CancelDialogObserver(final PaymentWebviewActivity activity,final CustomDialog customDialog) {

        this.activity = activity;
        this.dialog = customDialog;
    }

    @Override
    public void onChanged(Object o) {
        Resource resource = (Resource) o;
        switch (resource.getStatus().ordinal()) {
            case 0:
            case 1:
                dialog.hideLoader();
                dialog.dismiss();
                activity.onBackPressed();
                break;
            case 2:
                dialog.showLoader();
                break;
        }
    }
}
