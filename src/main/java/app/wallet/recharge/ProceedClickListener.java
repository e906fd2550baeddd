/*
 * Sends the add-money request when proceed is tapped. It tracks the tap and posts wallet_id,
 * wallet_type and amount as a form body through the global service's addMoney call. The pay button
 * stays in its loading state until RechargeCallback handles the response and clears it.
 */
package app.wallet.recharge;

import android.view.View;

import okhttp3.FormBody;

import app.paymentflow.PaymentsConfig;
import common.base.analytics.tracking.CoroutineUtils;
import app.util3.PaymentsSdkState;

public class ProceedClickListener implements View.OnClickListener {
    public final WalletRechargeFragment fragment;

    public ProceedClickListener(WalletRechargeFragment walletRechargeFragment) {
        fragment = walletRechargeFragment;
    }

    @Override
    public void onClick(View view) {
        CoroutineUtils.trackEventWithValues("SDKAddMoneyInWalletProceedTapped", String.valueOf(fragment.amount), fragment.wallet.getType());
        FormBody.Builder builder = new FormBody.Builder();
        PaymentsConfig.addFormFieldIfPresent(builder, "wallet_id", Integer.toString(fragment.wallet.getWallet_id()));
        PaymentsConfig.addFormFieldIfPresent(builder, "wallet_type", fragment.wallet.getmWalletType());
        // Double.toString sends an amount of 500 as "500.0".
        PaymentsConfig.addFormFieldIfPresent(builder, "amount", Double.toString(fragment.amount));
        fragment.payButton.setLoading(true);
        PaymentsSdkState.getGlobalService().addMoney(builder.build())
                .enqueue(new RechargeCallback(fragment));
    }
}
