package payment.webview.callback;

import androidx.lifecycle.Observer;

import payments.zomato.network.Resource;
import payments.zomato.paymentkit.webview.PaymentWebviewActivity;

import paykit.sdk.ui.widgets.dialog.CustomDialog;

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
        // Statuses with ordinal 0 and 1 both close the dialog and leave the screen. Ordinal 2 only
        // shows loading and waits for a later update.
        switch (resource.status.ordinal()) {
            case 0:
            case 1:
                dialog.hideLoading();
                dialog.dismiss();
                activity.onBackPressed();
                break;
            case 2:
                dialog.showLoading();
                break;
        }
    }
}
