package app.payments.saved.viewmodel;

import app.payments.methods.network.SavedPaymentMethodsPresenter;
import app.payments.saved.callbacks.SavedPaymentEditHandler;

/**
 * Result callback for a save request: on success the message becomes a toast through the owner's
 * callback, which must be a SavedPaymentEditHandler; on failure handleError shows a fallback or
 * given message and clears both flags.
 */
public class SaveMethodsResultListener implements SavedPaymentMethodsPresenter.ResultCallback {

    public final SavedMethodsListViewModel callbackOwner;

    public SaveMethodsResultListener(SavedMethodsListViewModel callbackOwner) {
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
