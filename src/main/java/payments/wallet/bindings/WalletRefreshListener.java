/*
 * Click handler that asks the held wallet activity to load its history again on every tap; the
 * tapped view itself is not read.
 */
package payments.wallet.bindings;

import android.view.View;

import com.zomato.library.payments.wallets.activity.WalletActivity;

import app.core.click.listener.ClickListener;

public class WalletRefreshListener implements ClickListener {

    public final WalletActivity activity;

    public WalletRefreshListener(WalletActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.loadWalletHistory();
    }
}
