/*
 * Routes the outcome of a presenter request to SavedMethodsListViewModel: a success message is
 * shown as a toast through the view model's callback, which must be a SavedPaymentEditHandler for
 * the cast, and a failure goes to handleError.
 */
package app.payments.saved.viewmodel;

import app.payments.methods.network.SavedPaymentMethodsPresenter;
import app.payments.saved.callbacks.SavedPaymentEditHandler;

public class ActionResultListener implements SavedPaymentMethodsPresenter.ResultCallback {
    public final SavedMethodsListViewModel viewModel;

    public ActionResultListener(SavedMethodsListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(String obj) {
        ((SavedPaymentEditHandler) viewModel.callback).showToast(obj);
    }

    @Override
    public void onFailure(String obj) {
        viewModel.handleError(obj);
    }
}
