/*
 * Holds a WalletActivity for an object that implements WalletHistoryLoader.LoadListener and
 * declares no methods of its own.
 */
package app.wallet.recharge.bridge;

import wallet.history.loader.WalletHistoryLoader;
import payments.zomato.paymentkit.wallets.activity.WalletActivity;

public class WalletNavigatorImpl implements WalletHistoryLoader.LoadListener {
    public final WalletActivity activity;

    public WalletNavigatorImpl(WalletActivity walletActivity) {
        this.activity = walletActivity;
    }
}
