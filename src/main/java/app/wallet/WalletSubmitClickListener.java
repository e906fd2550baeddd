/*
 * Resend handler for CreateWalletFragment's OTP screen, which does nothing while
 * fragment.requestInProgress is true. Otherwise, a prefilled OTP triggers the payment OTP API's
 * resend call, whose failure closes the screen through AddWalletCallback. When the OTP is not
 * prefilled, the handler calls requestOtp(false) instead. Both paths then start the resend timer.
 */
package app.wallet;

import android.view.View;

import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.library.payments.wallets.CreateWalletFragment;

import payments.verification.api.PaymentOtpApi;

/**
 * Used to resend OTP if it was prefilled
 */

public class WalletSubmitClickListener implements View.OnClickListener {

    public final CreateWalletFragment fragment;

    public WalletSubmitClickListener(CreateWalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.requestInProgress) {
            if (fragment.otpPrefilled) {
                PaymentOtpApi api = (PaymentOtpApi) RetrofitHelper.createService(PaymentOtpApi.class);
                api.resendOtp(fragment.trackId, fragment.otpInput.getText().toString())
                        .enqueue(new AddWalletCallback(fragment));
            } else {
                fragment.requestOtp(false);
            }
            fragment.startResendTimer();
        }
    }
    
}
