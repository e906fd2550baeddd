/*
 * Starts the configured payment provider from the wallet activity when an earn-credits row is
 * tapped. With no callback or no provider, the tap does nothing.
 */
package payments.wallet.credits.holders;

import android.view.View;

import com.zomato.library.payments.wallets.activity.WalletActivity;

import app.payments.common.PaymentConfig;
import payments.wallet.bindings.WalletActivityHolder;
import payments.wallet.credits.adapter.AdapterCallbackHolder;

public class EarnCreditsClickListener implements View.OnClickListener {

    public final EarnCreditsViewHolder holder;

    public EarnCreditsClickListener(EarnCreditsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if(holder.callback != null) {
            // Walks from the holder's callback to AdapterCallbackHolder, then its adapter, then
            // the adapter's callback as WalletActivityHolder; any other callback types throw
            // ClassCastException.
            WalletActivity activity = ((WalletActivityHolder) ((AdapterCallbackHolder) holder.callback).adapter.callback).activity;

            PaymentConfig.Provider paymentProvider = PaymentConfig.getInstance().provider;

            if(paymentProvider != null) {
                paymentProvider.start(activity);
            }
        }
    }
}
