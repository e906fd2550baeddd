/*
 * On the remove-bank item, logs a bank deletion and asks the view model to remove the netbanking
 * method whose id is held in requestCode; other items are ignored, and false is always returned.
 */
package app.payments.saved.viewmodel;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.zomato.library.payments.R;

import app.analytics3.PaymentAnalytics;

public class RemoveBankMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final SavedMethodsListViewModel fragment;

    public RemoveBankMenuListener(SavedMethodsListViewModel fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_remove_bank) {
            PaymentAnalytics.trackSavedMethodDeleted("bank");
            fragment.removeNetbankingMethod(fragment.requestCode);
        }
        return false;
    }
}
