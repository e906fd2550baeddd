/*
 * Handles a resend tap. The flag decides whether it resends through the track-id endpoint or
 * repeats the add-wallet request, and either way the countdown restarts.
 */
package app.wallet.recharge;

import android.view.View;

import okhttp3.FormBody;

import app.paymentflow.PaymentsConfig;
import app.util3.PaymentsSdkState;
import common.base.analytics.tracking.CoroutineUtils;

public class ResendOtpClickListener implements View.OnClickListener {
    public final LinkWalletOtpFragment fragment;

    public ResendOtpClickListener(LinkWalletOtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        CoroutineUtils.trackEvent("SDKWalletLinkingResendOTP");

        LinkWalletOtpFragment fragment = this.fragment;
        // When otpFlowActive is set, the track id and whatever is currently typed are sent to
        // resendOtp. Otherwise requestOtp sends the wallet details again.
        if(fragment.otpFlowActive) {
            FormBody.Builder body = new FormBody.Builder();
            PaymentsConfig.addFormFieldIfPresent(body, "track_id", fragment.trackId);
            PaymentsConfig.addFormFieldIfPresent(body, "otp", fragment.otpInputField.getEditText().getText().toString());
            PaymentsSdkState.getGlobalService().resendOtp(body.build()).enqueue(new OtpResendCallback(fragment));
        } else {
            fragment.requestOtp();
        }
        // The countdown restarts as soon as the request is queued, without waiting for its reply,
        // so the buttons lock again at once.
        fragment.startResendTimer();
    }
}
