/*
 * Adapts a wallet activity to the transactions loader's host interface by holding the activity,
 * and adds no behaviour of its own.
 */
package payments.wallet.bindings;

import com.zomato.library.payments.wallets.activity.WalletActivity;

import app.wallet.transactions.WalletTransactionsLoader;

public class WalletActivityBinder implements WalletTransactionsLoader.WalletHost {

    public final WalletActivity activity;

    public WalletActivityBinder(WalletActivity activity) {
        this.activity = activity;
    }
}
