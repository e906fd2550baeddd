/*
 * Keeps a WalletActivity for an object that implements Marker2 and OnRefreshClickListener and
 * declares no methods of its own.
 */
package app.wallet.recharge.bridge;

import app.core.listeners.views.refresh.OnRefreshClickListener;
import app.ui.base2.Marker2;
import payments.zomato.paymentkit.wallets.activity.WalletActivity;

public class WalletActivityDelegate implements Marker2, OnRefreshClickListener {
    public final WalletActivity activity;

    public WalletActivityDelegate(WalletActivity walletActivity) {
        this.activity = walletActivity;
    }
}
