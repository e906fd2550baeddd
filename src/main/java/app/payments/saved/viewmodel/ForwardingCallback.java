/*
 * Result callback that passes a failure message to the view model's handleError and shows a
 * success message as a toast; the view model's callback must be a SavedPaymentEditHandler for the
 * cast to succeed.
 */
package app.payments.saved.viewmodel;

import app.payments.methods.network.SavedPaymentMethodsPresenter;
import app.payments.saved.callbacks.SavedPaymentEditHandler;

public class ForwardingCallback implements SavedPaymentMethodsPresenter.ResultCallback {
    public final SavedMethodsListViewModel fragment;

    public ForwardingCallback(SavedMethodsListViewModel fragment) {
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
