/*
 * Result callback for a delete request on SavedMethodsListViewModel: a success message is toasted
 * through the callback cast to SavedPaymentEditHandler, and a failure goes to handleError, which
 * substitutes a default text for null.
 */
package app.payments.saved.viewmodel;

import app.payments.methods.network.SavedPaymentMethodsPresenter;
import app.payments.saved.callbacks.SavedPaymentEditHandler;

public class DeleteMethodResultListener implements SavedPaymentMethodsPresenter.ResultCallback {

    public final SavedMethodsListViewModel viewModel;

    public DeleteMethodResultListener(SavedMethodsListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(String msg) {
        ((SavedPaymentEditHandler) viewModel.callback).showToast(msg);
    }

    @Override
    public void onFailure(String msg) {
        viewModel.handleError(msg);
    }
}
