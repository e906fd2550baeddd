/*
 * Checks that an OTP has been typed before sending it. It then takes one of two paths, chosen by
 * the fragment's otpFlowActive flag: the verify-OTP call, or the fragment's own auth-code linking.
 */
package app.wallet.recharge;

import android.view.View;
import android.widget.Toast;

import okhttp3.FormBody;

import payments.zomato.paymentkit.R;

import app.paymentflow.PaymentsConfig;
import app.ui.color.ActivityCleaner;
import app.util3.PaymentsSdkState;
import common.base.analytics.tracking.CoroutineUtils;

public class ConfirmOtpClickListener implements View.OnClickListener {
    public final LinkWalletOtpFragment fragment;

    public ConfirmOtpClickListener(LinkWalletOtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ActivityCleaner.clean(fragment.hostActivity);
        CoroutineUtils.trackEvent("SDKWalletLinkingConfirmOTP");

        // Both a null text and a text of only spaces count as empty. In either case the user gets
        // a toast and no request is sent.
        if (fragment.otpInputField.getEditText().getText() == null || fragment.otpInputField.getEditText().getText().toString().trim().length() <= 0) {
            Toast.makeText(fragment.hostActivity, fragment.hostActivity.getApplicationContext().getResources().getString(R.string.payment_enter_otp_to_proceed), Toast.LENGTH_SHORT).show();
            return;
        }

        LinkWalletOtpFragment fragment = this.fragment;
        // When otpFlowActive is set, the screen was opened with a track id. The OTP goes to
        // verifyOtp, and OtpConfirmCallback finishes the activity. Otherwise the typed value is
        // sent as the auth code through submitAuthCode.
        if(fragment.otpFlowActive) {
            FormBody.Builder body = new FormBody.Builder();
            PaymentsConfig.addFormFieldIfPresent(body, "track_id", fragment.trackId);
            PaymentsConfig.addFormFieldIfPresent(body, "otp", fragment.otpInputField.getEditText().getText().toString());

            PaymentsSdkState.getGlobalService().verifyOtp(body.build()).enqueue(new OtpConfirmCallback(fragment));
        } else {
            fragment.submitAuthCode();
        }
    }
}
