/*
 * Removes the bank account captured at construction when the remove-account item is picked.
 * Loading is switched on, the removal call is queued on the presenter's API service, and its
 * response passes through a BankAccountCallback to a BankAccountRemoveCallback, which reports an
 * error or a toast.
 */
package app.payments.saved.viewmodel;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.zomato.library.payments.R;
import com.zomato.library.payments.paymentmethods.model.data.BankAccountDetail;

import app.payments.methods.network.BankAccountCallback;
import app.payments.methods.network.SavedPaymentMethodsPresenter;

public class RemoveBankAccountMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final SavedMethodsListViewModel fragment;
    public final BankAccountDetail bankAccount;

    public RemoveBankAccountMenuListener(SavedMethodsListViewModel fragment, BankAccountDetail bankAccount) {
        this.fragment = fragment;
        this.bankAccount = bankAccount;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_remove_user_acc_detail) {
            fragment.setLoadingAndError(true, false);
            SavedPaymentMethodsPresenter presenter = fragment.presenter;
            BankAccountRemoveCallback removeCallback = new BankAccountRemoveCallback(fragment);
            // The call is queued rather than run inline, so this method returns before the result
            // arrives.
            presenter.apiService.removeBankAccount(bankAccount.getBankAccountId()).enqueue(new BankAccountCallback(presenter, removeCallback));
        }
        return false;
    }
}
