/*
 * Handles the two buttons of the web view cancel dialog. Declining only logs an event and
 * dismisses the dialog. Confirming logs an event and marks the activity's payment as complete.
 * When a non-blank track id exists, it sends a cancellation request whose result
 * CancelDialogObserver turns into closing the dialog and going back. With no track id, or if
 * setting up the request throws, it closes and goes back at once.
 */
package payment.webview.callback;

import payments.zomato.paymentkit.webview.PaymentWebviewActivity;

import payments.otp.OtpRequest;
import payments.otp.OtpUseCase;
import app.util3.PaymentsSdkState;
import app.ui.dialog.CustomDialog;
import commons.base.utils.helpers.CoroutineUtils;

public class WebviewCancelListener implements CustomDialog.CustomDialogListener {

    public final PaymentWebviewActivity activity;

    public WebviewCancelListener(PaymentWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegativeClick(final CustomDialog customDialog) {
        CoroutineUtils.INSTANCE.trackEvent("SDKPaymentMethodWebViewCancelDeclined");
        customDialog.dismiss();
    }

    @Override
    public void onPositiveClick(final CustomDialog customDialog) {
        CoroutineUtils.INSTANCE.trackEvent("SDKPaymentMethodWebViewCancelConfirmed");
        // Set before any request, so it stays true even if the cancellation call fails.
        activity.paymentComplete = true;
        // Whitespace-only ids count as absent: "   " trims to length 0 and takes the else branch.
        if (activity.trackId != null && activity.trackId.trim().length() > 0) {
            OtpRequest otpRequest = new OtpRequest(activity.trackId, "user_cancellation");
            try {
                OtpUseCase otpUseCase = new OtpUseCase(otpRequest, PaymentsSdkState.getGlobalService());
                otpUseCase.getResult().observe(activity, new CancelDialogObserver(activity, customDialog));
                otpUseCase.execute();
            } catch (Exception e) {
                customDialog.hideLoader();
                customDialog.dismiss();
                activity.onBackPressed();
            }
        } else {
            customDialog.hideLoader();
            customDialog.dismiss();
            activity.onBackPressed();
        }
    }
}
