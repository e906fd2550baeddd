/*
 * Click handler for the recharge proceed button. After logging the tap, it starts an
 * ExternalWalletRechargeTask when the fragment has no recharge method type. When a method type is
 * set, it checks fragment.amount against the minimum rechargeAmount. Below the minimum it shows a
 * dialog; otherwise it returns the amount to the calling activity with an OK result and finishes.
 */
package app.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.zomato.library.payments.R;
import com.zomato.library.payments.wallets.ExternalWalletRechargeFragment;

import dialog.listeners.ZCustomDialog;
import app.analytics3.PaymentAnalytics;
import app.payments.common.PaymentUtils;
import app.utils.ResourceHelper;

/**
 * Initiates the wallet recharge process, checking for invalid values as well as
 * passing of values back to the initiating activity if needed.
 */

public class RechargeProceedClickListener implements View.OnClickListener {

    public final ExternalWalletRechargeFragment fragment;

    public RechargeProceedClickListener(ExternalWalletRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        PaymentAnalytics.trackEventWithDetails(
                "O2AddMoneyInWalletProceedTapped",
                String.valueOf(fragment.amount),
                fragment.wallet.getType());
        // Without a method type, no minimum is checked here, and the amount goes straight to the
        // server.
        if (fragment.rechargeMethodType == null || fragment.rechargeMethodType.length() <= 0) {
            new ExternalWalletRechargeTask(
                    fragment,
                    fragment.hostActivity,
                    fragment.wallet.getWallet_id(),
                    fragment.wallet.getType(),
                    fragment.amount).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            if (fragment.amount < fragment.rechargeAmount) {
                ZCustomDialog.Builder dialogBuilder = new ZCustomDialog.Builder(fragment.hostActivity);
                dialogBuilder.messageText = ResourceHelper.getStringWithArgs(R.string.payment_min_recharge_amount,
                        PaymentUtils.formatAmountWithSymbol(
                                fragment.wallet.getWallet_currency(),
                                fragment.rechargeAmount,
                                fragment.wallet.isCurrencySuffix()));
                dialogBuilder.positiveText = ResourceHelper.getString(R.string.ok);
                dialogBuilder.show();

            } else {
                // The arguments are cloned so that the added keys do not change the fragment's
                // stored argument Bundle.
                Bundle bundle = (Bundle) fragment.fragmentArguments.clone();
                bundle.putString("payment_method_id", "" + fragment.wallet.getWallet_id());

                // An additionalRecharge of 0 selects the recharge_amount key, and any other value
                // selects additional_recharge_amount. Exactly one of the two keys carries the
                // amount.
                if (fragment.additionalRecharge == 0) {
                    bundle.putDouble("recharge_amount", fragment.amount);
                } else {
                    bundle.putDouble("additional_recharge_amount", fragment.amount);
                }

                fragment.hostActivity.setResult(Activity.RESULT_OK, new Intent().putExtras(bundle));
                fragment.hostActivity.finish();
            }
        }
    }
}
