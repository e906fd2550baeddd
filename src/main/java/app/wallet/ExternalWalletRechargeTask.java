/*
 * WalletRechargeTask subclass that ties a recharge request to an ExternalWalletRechargeFragment's
 * UI. When the request starts, it puts the pay button into a loading, non-clickable state, and it
 * restores the button when the result arrives. A response carrying both checkout and response URLs
 * opens PaymentWebviewActivity for a result with request code 910. A failed response that asks for
 * reauthorization shows a message dialog.
 */
package app.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zomato.library.payments.R;
import com.zomato.library.payments.wallets.ExternalWalletRechargeFragment;
import com.zomato.library.payments.wallets.WalletRechargeResponse;
import com.zomato.library.payments.webview.PaymentWebviewActivity;
import com.zomato.ui.android.utils.ViewUtils;

import app.utils.ResourceHelper;

/**
 * Specialized version of the recharge task for use in the ExternalWalletRechargeFragment class
 */

public class ExternalWalletRechargeTask extends WalletRechargeTask {

    public final ExternalWalletRechargeFragment fragment;

    public ExternalWalletRechargeTask(ExternalWalletRechargeFragment fragment, Context context, int walletId, String walletType, double amount) {
        super(context, walletId, walletType, amount);
        this.fragment = fragment;
    }

    @Override
    public void onRechargeStart() {
        fragment.payButton.setLoading(true);
        fragment.payButton.setClickable(false);
    }

    @Override
    public void onRechargeResult(WalletRechargeResponse response) {
        // The result may arrive after the fragment is detached or destroyed. In that case nothing
        // is touched, including the pay button.
        if (fragment.isAdded() && !fragment.destroyed) {
            fragment.payButton.setLoading(false);
            fragment.payButton.setClickable(true);

            ViewUtils.hideKeyboard(fragment.hostActivity);

            if (response != null) {
                // A null response, a failed status without the reauthorize flag, and a non-failed
                // response missing either URL all end here with only the button restored.
                if ("failed".equals(response.getStatus())) {
                    if (response.isReauthorize()) {
                        fragment.showMessageDialog(response.getMessage() != null ? response.getMessage() : "", true);
                    }
                } else if (response.getCheckoutUrl() != null && response.getCheckoutUrl().trim().length() > 0 && response.getResponseUrl() != null && response.getResponseUrl().trim().length() > 0) {
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("checkout_url", response.getCheckoutUrl());
                        bundle.putString("response_url", response.getResponseUrl());
                        bundle.putString("title", ResourceHelper.getStringWithArgs(R.string.payment_wallet_payment, fragment.wallet.getDisplayText()));
                        // The amount passed to the web view is the fragment's rechargeAmount, not
                        // the amount this task was created with.
                        bundle.putString("amount", String.valueOf(fragment.rechargeAmount));
                        bundle.putString("source", "add_money_to_wallet");

                        Intent intent = new Intent(fragment.hostActivity, PaymentWebviewActivity.class);
                        intent.putExtras(bundle);
                        fragment.startActivityForResult(intent, 910);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
