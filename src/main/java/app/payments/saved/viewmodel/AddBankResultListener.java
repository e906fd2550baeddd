/*
 * Result callback for an add-bank request: success shows the returned message as a toast via the
 * owner's callback, cast to SavedPaymentEditHandler; failure calls handleError, which shows a
 * toast and clears both loading and error flags.
 */
package app.payments.saved.viewmodel;

import app.payments.methods.network.SavedPaymentMethodsPresenter;
import app.payments.saved.callbacks.SavedPaymentEditHandler;

public class AddBankResultListener implements SavedPaymentMethodsPresenter.ResultCallback {

    public final SavedMethodsListViewModel callbackOwner;

    public AddBankResultListener(SavedMethodsListViewModel callbackOwner) {
        this.callbackOwner = callbackOwner;
    }

    @Override
    public void onSuccess(String msg) {
        ((SavedPaymentEditHandler) callbackOwner.callback).showToast(msg);
    }

    @Override
    public void onFailure(String msg) {
        callbackOwner.handleError(msg);
    }
}
