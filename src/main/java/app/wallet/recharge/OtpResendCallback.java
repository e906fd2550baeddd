/*
 * Handles the resend-OTP reply. A network failure sets result 997 and finishes the host activity.
 * Any response, successful or not, leaves the screen as it is.
 */
package app.wallet.recharge;

import retrofit2.Call;
import retrofit2.Response;

import app.network.ApiCallback;

public class OtpResendCallback extends ApiCallback<Void> {
    public final LinkWalletOtpFragment fragment;

    public OtpResendCallback(LinkWalletOtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<Void> apiCall, Throwable th) {
        int resultCode = 997;
        fragment.hostActivity.setResult(resultCode);
        fragment.hostActivity.finish();
    }

    @Override
    public void onResponse(Call<Void> apiCall, Response<Void> response) {

    }

}
