package app.wallet;

import ba.d;
import ba.y;

import com.zomato.library.payments.wallets.CreateWalletFragment;

import app.network.callback.BaseApiCallback;

public class AddWalletCallback extends BaseApiCallback<Object> {

    public final CreateWalletFragment fragment;

    public AddWalletCallback(CreateWalletFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A successful resend needs no action here; only a failure closes the activity with 997.
     */
    @Override
    public void onResponseImpl(d<Object> call, y<Object> response) {

    }

    @Override
    public void onFailureImpl(d<Object> call, Throwable t) {
        fragment.activity.setResult(997);
        fragment.activity.finish();
    }
}
