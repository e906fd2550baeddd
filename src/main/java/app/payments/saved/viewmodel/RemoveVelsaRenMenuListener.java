/*
 * Removes the captured UPI collect entry when the remove-UPI item is picked. It logs the deletion,
 * posts the entry's VPA id as a form field to the presenter's API service, and routes the response
 * through GenericResponseCallback2 to a VelsaRenRemoveCallback.
 */
package app.payments.saved.viewmodel;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.zomato.library.payments.R;
import payments.zomato.paymentkit.velsaren.dto.model.ZUPICollect;

import okhttp3.FormBody;

import app.analytics3.PaymentAnalytics;
import app.payments.methods.network.GenericResponseCallback2;
import app.payments.methods.network.SavedPaymentMethodsPresenter;

public class RemoveVelsaRenMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final SavedMethodsListViewModel fragment;
    public final ZUPICollect collect;
    public RemoveVelsaRenMenuListener(SavedMethodsListViewModel fragment, ZUPICollect collect) {
        this.fragment = fragment;
        this.collect = collect;
    }


    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_remove_upi_option) {
            PaymentAnalytics.trackSavedMethodDeleted("upi_collect");
            // collect must be non-null when this item is picked, since its id is read directly.
            int vpaID = collect.getVpaID();
            SavedPaymentMethodsPresenter presenter = fragment.presenter;
            VelsaRenRemoveCallback removeCallback = new VelsaRenRemoveCallback(fragment);
            FormBody.Builder builder = new FormBody.Builder();
            // The id is sent as the form field vpa_id in decimal text; for example, 42 becomes
            // "42".
            builder.add("vpa_id", String.valueOf(vpaID));
            presenter.apiService.removeUserVpa(builder.build()).enqueue(new GenericResponseCallback2(presenter, removeCallback));
        }
        return false;
    }
}
