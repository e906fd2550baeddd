/*
 * Handles the popup menu for one captured wallet. Recharge starts a bundle from
 * CommonHelpers.bundleBoolean with the recharge fragment name and true, adds the wallet, and asks
 * the edit handler to open the payments container activity with request code 902. Remove logs the
 * deletion by wallet type and calls the presenter's deleteWallet, sending failure to handleError
 * and success to a toast.
 */
package app.payments.saved.viewmodel;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.zomato.library.payments.R;
import com.zomato.library.payments.common.PaymentsFragmentContainerActivity;
import com.zomato.library.payments.wallets.ZWallet;

import app.analytics3.PaymentAnalytics;
import app.payments.methods.network.SavedPaymentMethodsPresenter;
import app.payments.saved.callbacks.SavedPaymentEditHandler;
import app.util2.CommonHelpers;

public class WalletMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final SavedMethodsListViewModel fragment;
    public final ZWallet wallet;

    public WalletMenuListener(SavedMethodsListViewModel fragment, ZWallet wallet) {
        this.fragment = fragment;
        this.wallet = wallet;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int itemID = menuItem.getItemId();
        if (itemID == R.id.action_recharge_wallet) {
            Bundle bundle = CommonHelpers.bundleBoolean("ExternalWalletRechargeFragment", true);
            bundle.putSerializable("wallet", wallet);
            ((SavedPaymentEditHandler)fragment.callback).openScreenOrEditCard(PaymentsFragmentContainerActivity.class, bundle, 902);
        } else if (itemID == R.id.action_remove_wallet) {
            // The deletion is logged before the request is made, so it is recorded even if the
            // request fails.
            PaymentAnalytics.trackSavedMethodDeleted(wallet.getType());
            fragment.presenter.deleteWallet(wallet.getWallet_id(), new SavedPaymentMethodsPresenter.ResultCallback() {
                @Override
                public void onFailure(String errorMessage) {
                    fragment.handleError(errorMessage);
                }

                @Override
                public void onSuccess(String message) {
                    ((SavedPaymentEditHandler)fragment.callback).showToast(message);
                }
            });
        }
        // Returns false for every item, so the menu treats the click as not consumed.
        return false;
    }
}
