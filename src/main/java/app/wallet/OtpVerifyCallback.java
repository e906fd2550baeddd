/*
 * Retrofit callback for OTP completion. It closes the wallet screen with result code 999 on a
 * successful HTTP response and with 997 on a call failure. A response that arrives but is not
 * successful leaves the activity open and sets no result.
 */
package app.wallet;

import retrofit2.Call;
import retrofit2.Response;

import com.zomato.library.payments.wallets.CreateWalletFragment;

import app.network.callback.BaseApiCallback;

public class OtpVerifyCallback extends BaseApiCallback<Object> {

    public final CreateWalletFragment fragment;

    public OtpVerifyCallback(CreateWalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponseImpl(Call<Object> call, Response<Object> response) {
        if (response.isSuccessful()) {
            fragment.activity.setResult(999);
            fragment.activity.finish();
        }
    }

    @Override
    public void onFailureImpl(Call<Object> call, Throwable t) {
        fragment.activity.setResult(997);
        fragment.activity.finish();
    }
}
