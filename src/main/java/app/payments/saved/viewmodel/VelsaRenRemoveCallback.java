/*
 * Result callback for removing a UPI collect entry: a failure message goes to handleError, and a
 * success message is shown as a toast through the view model's callback, which must be a
 * SavedPaymentEditHandler.
 */
package app.payments.saved.viewmodel;

import app.payments.methods.network.SavedPaymentMethodsPresenter;
import app.payments.saved.callbacks.SavedPaymentEditHandler;

public class VelsaRenRemoveCallback implements SavedPaymentMethodsPresenter.ResultCallback {
    public final SavedMethodsListViewModel fragment;

    public VelsaRenRemoveCallback(SavedMethodsListViewModel fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String errorMessage) {
        fragment.handleError(errorMessage);
    }

    @Override
    public void onSuccess(String message) {
        ((SavedPaymentEditHandler)fragment.callback).showToast(message);
    }
}
