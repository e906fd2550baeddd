/*
 * Handles the verify-OTP reply. A successful response sets result 999 and finishes the host
 * activity. A network failure sets 997 and finishes it. A non-successful HTTP response changes
 * nothing.
 */
package app.wallet.recharge;

import retrofit2.Call;
import retrofit2.Response;

import app.network.ApiCallback;

public class OtpConfirmCallback extends ApiCallback<Void> {
    public final LinkWalletOtpFragment fragment;

    public OtpConfirmCallback(LinkWalletOtpFragment fragment) {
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
        if (response.isSuccessful()) {
            int resultCode = 999;
            fragment.hostActivity.setResult(resultCode);
            fragment.hostActivity.finish();
        }
    }
}
