/*
 * Popup menu listener that removes a bank transfer method when the remove-bank item is picked,
 * sending a remove update for that method.
 */
package app.payments.saved.viewmodel;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.zomato.library.payments.R;

import app.payments.methods.network.SavedPaymentMethodsPresenter;

public class BankTransferMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final SavedMethodsListViewModel fragment;

    public BankTransferMenuListener(SavedMethodsListViewModel fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_remove_bank) {
            // The view model's requestCode field is the id sent as the bank to remove.
            int bankId = fragment.requestCode;
            // Loading is switched on before the request; the result listener receives the outcome.
            fragment.setLoadingAndError(true, false);
            SavedPaymentMethodsPresenter presenter = fragment.presenter;
            RemoveBankResultListener removeCallback = new RemoveBankResultListener(fragment);
            presenter.updatePaymentMethod(bankId, "bank_transfer", "remove", removeCallback);
        }
        // Returns false for every item, reporting the click as not consumed.
        return false;
    }
}
