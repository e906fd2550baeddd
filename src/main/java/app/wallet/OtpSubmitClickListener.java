/*
 * Click handler for the OTP submit button on CreateWalletFragment. It hides the keyboard first. A
 * null, empty or whitespace-only OTP field only shows a short toast. Otherwise the OTP is
 * submitted by one of two paths chosen by the fragment's otpPrefilled flag.
 */
package app.wallet;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.library.payments.R;
import com.zomato.library.payments.wallets.CreateWalletFragment;
import com.zomato.ui.android.utils.ViewUtils;

import app.utils.ResourceHelper;
import payments.verification.api.PaymentOtpApi;

public class OtpSubmitClickListener implements View.OnClickListener {

    public final CreateWalletFragment fragment;

    public OtpSubmitClickListener(CreateWalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        ViewUtils.hideKeyboard(fragment.activity);

        if (fragment.otpInput.getText() == null || fragment.otpInput.getText().trim().length() <= 0) {
            Toast.makeText(fragment.activity, ResourceHelper.getString(R.string.payment_enter_otp_to_proceed), Toast.LENGTH_SHORT).show();
        } else {
            // A prefilled OTP is checked through the payment OTP API; otherwise the fragment's own
            // link task (it submits the OTP as the auth code) runs on the thread pool.
            if (fragment.otpPrefilled) {
                // OtpVerifyCallback handles the reply: it finishes the activity with code 999 on a
                // successful response or 997 on failure.
                PaymentOtpApi api = (PaymentOtpApi) RetrofitHelper.createService(PaymentOtpApi.class);
                api.completePaymentOtp(fragment.trackId, fragment.otpInput.getText().toString())
                        .enqueue(new OtpVerifyCallback(fragment));
            } else {
                // The inner task is created on this fragment instance with a null argument.
                // executeOnExecutor runs it on the thread pool rather than on the default serial
                // executor.
                fragment.new LinkWalletTask(null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }
}
