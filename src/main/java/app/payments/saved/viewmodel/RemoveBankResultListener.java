package app.payments.saved.viewmodel;

import app.payments.methods.network.SavedPaymentMethodsPresenter;
import app.payments.saved.callbacks.SavedPaymentEditHandler;

/**
 * Result callback for a remove-bank request: success shows the message as a toast through the
 * owner's callback, cast to SavedPaymentEditHandler; failure is passed to handleError, which also
 * resets the loading and error flags.
 */
public class RemoveBankResultListener implements SavedPaymentMethodsPresenter.ResultCallback {

    public final SavedMethodsListViewModel callbackOwner;

    public RemoveBankResultListener(SavedMethodsListViewModel callbackOwner) {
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
