/*
 * Wallet list task bound to the presenter. Loaded wallets replace the contents of the presenter's
 * list, and a target that is a PaymentScreenListener is asked to retry.
 */
package app.payments.methods.network;

import com.zomato.library.payments.wallets.ZWallet;

import app.wallet.task.WalletListTask;

import java.util.ArrayList;

public class WalletListCallback extends WalletListTask {

    public final SavedPaymentMethodsPresenter presenter;

    public WalletListCallback(SavedPaymentMethodsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onWalletsLoaded(ArrayList<ZWallet> result) {
        // A null result or a null presenter list changes nothing and does not notify the target.
        if (result != null && presenter.wallets != null) {
            // Clearing and then adding keeps the same list object, so anything holding that
            // reference sees the new wallets.
            presenter.wallets.clear();
            presenter.wallets.addAll(result);
            if (presenter.target != null && presenter.target instanceof SavedPaymentMethodsPresenter.PaymentScreenListener) {
                ((SavedPaymentMethodsPresenter.PaymentScreenListener) presenter.target).onPaymentRetry();
            }
        }
    }

    /**
     * Start and finish need no work here.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }

    /**
     * An empty result leaves the wallet list as it was but still notifies the listener, as a
     * successful load does.
     */
    @Override
    public void onEmpty() {
        if (presenter.target != null && presenter.target instanceof SavedPaymentMethodsPresenter.PaymentScreenListener) {
            ((SavedPaymentMethodsPresenter.PaymentScreenListener) presenter.target).onPaymentRetry();
        }
    }
}
