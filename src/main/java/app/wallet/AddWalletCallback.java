/*
 * Retrofit callback used for the OTP resend call. A response is ignored, while a failure sets
 * result code 997 on the fragment's activity and finishes it, which closes the wallet screen.
 */
package app.wallet;

import retrofit2.Call;
import retrofit2.Response;

import com.zomato.library.payments.wallets.CreateWalletFragment;

import app.network.callback.BaseApiCallback;

public class AddWalletCallback extends BaseApiCallback<Object> {

    public final CreateWalletFragment fragment;

    public AddWalletCallback(CreateWalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponseImpl(Call<Object> call, Response<Object> response) {

    }

    @Override
    public void onFailureImpl(Call<Object> call, Throwable t) {
        fragment.activity.setResult(997);
        fragment.activity.finish();
    }
}
