/*
 * Handles the add-money response for WalletRechargeFragment. A network failure, HTTP error or
 * empty body re-enables the pay button and shows the generic error dialog. A good response either
 * shows the server's failure message or opens the checkout page in PaymentWebviewActivity. UI work
 * runs only while the fragment is attached, and on the response path only while it is also not
 * destroyed.
 */
package app.wallet.recharge;

import android.content.Intent;
import android.os.Bundle;

import retrofit2.Response;

import app.network.ApiCallback;
import app.ui.color.ActivityCleaner;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.wallets.WalletRechargeResponse;
import payments.zomato.paymentkit.webview.PaymentWebviewActivity;

public class RechargeCallback extends ApiCallback<WalletRechargeResponse.WalletRechargeResponseContainer> {
    public final WalletRechargeFragment fragment;

    public RechargeCallback(WalletRechargeFragment walletRechargeFragment) {
        fragment = walletRechargeFragment;
    }

    @Override
    public void onFailure(retrofit2.Call<WalletRechargeResponse.WalletRechargeResponseContainer> call, Throwable t) {
        // The request is asynchronous, so the fragment may be gone by the time it fails; without
        // this check the button and dialog calls would run on a detached fragment.
        if (fragment.isAdded()) {
            fragment.payButton.setLoading(false);
            fragment.payButton.setClickable(true);
            fragment.showMessageDialog(fragment.getString(R.string.payments_generic_error_message), true);
        }
    }

    @Override
    public void onResponse(retrofit2.Call<WalletRechargeResponse.WalletRechargeResponseContainer> call, Response<WalletRechargeResponse.WalletRechargeResponseContainer> response) {
        // Unsuccessful or bodiless responses reuse onFailure with a null throwable.
        if (!response.isSuccessful() || response.body() == null) {
            onFailure(call, null);
        } else {
            WalletRechargeResponse rechargeResponse = response.body().getRechargeResponse();

            if (fragment.isAdded() && !fragment.destroyed) {
                fragment.payButton.setLoading(false);
                fragment.payButton.setClickable(true);
                // The button reset and the activity clean run before the body is examined, so they
                // happen even when rechargeResponse is null.
                ActivityCleaner.clean(fragment.hostActivity);
                if (rechargeResponse != null) {
                    String status = rechargeResponse.getStatus();
                    // A "failed" status shows the server message, or empty text when none was
                    // sent. Otherwise the webview opens only when both URLs are non-blank after
                    // trimming. A response with neither leaves only the re-enabled button.
                    if ("failed".equals(status)) {
                        String statusMsg = rechargeResponse.getMessage() != null ? rechargeResponse.getMessage() : "";
                        fragment.showMessageDialog(statusMsg, true);
                    } else if (rechargeResponse.getCheckoutUrl() != null && rechargeResponse.getCheckoutUrl().trim().length() > 0 && rechargeResponse.getResponseUrl() != null
                            && rechargeResponse.getResponseUrl().trim().length() > 0) {
                        Bundle b = new Bundle();
                        b.putString("checkout_url", rechargeResponse.getCheckoutUrl());
                        b.putString("response_url", rechargeResponse.getResponseUrl());
                        b.putString("title", fragment.hostActivity.getApplicationContext().getResources().getString(R.string.renamedpayment_wallet_payment, fragment.wallet.getDisplayText()));
                        b.putString("amount", String.valueOf(fragment.amount));
                        b.putString("source", "add_money_to_wallet");
                        Intent intent = new Intent(fragment.hostActivity, PaymentWebviewActivity.class);
                        intent.putExtras(b);
                        // Request code 910 routes the webview's result back to the fragment. The
                        // amount travels as text, for example "500.0".
                        fragment.startActivityForResult(intent, 910);
                    }
                }
            }
        }
    }
}
