package payment.webview.callback;

import payments.zomato.paymentkit.webview.PaymentWebviewActivity;

import paykit.sdk.features.otp.OtpRequest;
import paykit.sdk.features.otp.OtpUseCase;
import app.util3.PaymentsSdkState;
import paykit.sdk.ui.widgets.dialog.CustomDialog;
import shared.common.analytics.events.EventTracker;

public class WebviewCancelListener implements CustomDialog.CustomDialogListener {

    public final PaymentWebviewActivity activity;

    public WebviewCancelListener(PaymentWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelDeclined(final CustomDialog customDialog) {
        EventTracker.trackEvent("SDKPaymentMethodWebViewCancelDeclined");
        customDialog.dismiss();
    }

    @Override
    public void onCancelConfirmed(final CustomDialog customDialog) {
        EventTracker.trackEvent("SDKPaymentMethodWebViewCancelConfirmed");
        // The payment is marked complete before the cancellation request is sent, whatever that
        // request returns.
        activity.paymentComplete = true;
        // A null or blank trackId sends no cancellation request, and the screen closes straight
        // away.
        if (activity.trackId != null && activity.trackId.trim().length() > 0) {
            OtpRequest otpRequest = new OtpRequest(activity.trackId, "user_cancellation");
            try {
                OtpUseCase otpUseCase = new OtpUseCase(otpRequest, PaymentsSdkState.getGlobalService());
                otpUseCase.resultLiveData.observe(activity, new CancelDialogObserver(activity, customDialog));
                otpUseCase.execute();
            } catch (Exception e) {
                customDialog.hideLoading();
                customDialog.dismiss();
                activity.onBackPressed();
            }
        } else {
            customDialog.hideLoading();
            customDialog.dismiss();
            activity.onBackPressed();
        }
    }
}
