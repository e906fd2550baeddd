/*
 * Serves as the credits adapter's callback by carrying a wallet activity, which the earn-credits
 * click listener reads after casting.
 */
package payments.wallet.bindings;

import com.zomato.library.payments.wallets.activity.WalletActivity;

import payments.wallet.credits.adapter.CreditsHistoryAdapter.AdapterCallback;

public class WalletActivityHolder implements AdapterCallback {

    public final WalletActivity activity;

    public WalletActivityHolder(WalletActivity activity) {
        this.activity = activity;
    }
}
