/*
 * Handles the two buttons of a dialog shown over PaymentWebviewActivity. The positive button sets
 * canExitDirectly, starts CancelTransactionTask and goes back; the negative button only closes the
 * dialog.
 */
package app.payments.webview;

import android.os.AsyncTask;

import com.zomato.library.payments.webview.PaymentWebviewActivity;

import dialog.listeners.ZCustomDialog;

public class PaymentDialogListener implements ZCustomDialog.ButtonListener {

    public final PaymentWebviewActivity activity;

    public PaymentDialogListener(PaymentWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClicked(ZCustomDialog dialog) {
        PaymentWebviewActivity webviewActivity = this.activity;
        webviewActivity.canExitDirectly = true;
        String trackId = webviewActivity.trackId;
        // Only a non-blank trackId starts the cancel task and the result notification. The dismiss
        // and back navigation run either way, after canExitDirectly is already set.
        if (trackId != null && trackId.trim().length() > 0) {
            this.activity.new CancelTransactionTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            this.activity.notifyPaymentResult();
        }
        dialog.dismiss();
        this.activity.onBackPressed();
    }

    @Override
    public void onNegativeClicked(ZCustomDialog dialog) {
        dialog.dismiss();
    }
}
