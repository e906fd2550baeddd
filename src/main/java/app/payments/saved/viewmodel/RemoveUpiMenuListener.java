/*
 * Removes the captured UPI method when the remove-UPI item is picked. It sends a remove update
 * with the method's id and payment type, and the result goes to a RemoveBankResultListener.
 */
package app.payments.saved.viewmodel;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.zomato.library.payments.R;
import com.zomato.library.payments.paymentmethods.model.data.ZUpi;

import app.payments.methods.network.SavedPaymentMethodsPresenter;

public class RemoveUpiMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final SavedMethodsListViewModel fragment;
    public final ZUpi upi;

    public RemoveUpiMenuListener(SavedMethodsListViewModel fragment, ZUpi upi) {
        this.fragment = fragment;
        this.upi = upi;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        if (menuItem.getItemId() == R.id.action_remove_upi_option) {
            fragment.setLoadingAndError(true, false);
            SavedPaymentMethodsPresenter presenter = fragment.presenter;
            RemoveBankResultListener removeCallback = new RemoveBankResultListener(fragment);
            // With no UPI object, the listener's failure path runs at once with a null message, so
            // the result listener still gets an outcome and no request is sent.
            if (upi == null) {
                removeCallback.onFailure(null);
            } else {
                presenter.updatePaymentMethod(upi.getUpiId(), upi.getPaymentType(), "remove", removeCallback);
            }
        }
        return false;
    }
}
