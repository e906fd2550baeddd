package app.payments.methods.network;

import ba.y;

import com.zomato.library.payments.models.GSONGenericResponseObject;

import app.network.callbacks.BaseApiCallback;

/**
 * Shared handler for replies carrying a status and message.
 */
public class GenericResponseCallback extends BaseApiCallback<GSONGenericResponseObject.GsonGenericResponseContainer> {

    public final SavedPaymentMethodsPresenter presenter;
    public final SavedPaymentMethodsPresenter.ResultCallback callback;

    public GenericResponseCallback(SavedPaymentMethodsPresenter presenter,
                                   SavedPaymentMethodsPresenter.ResultCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResponseImpl(ba.d<GSONGenericResponseObject.GsonGenericResponseContainer> call,
                               y<GSONGenericResponseObject.GsonGenericResponseContainer> response) {
        if (!response.c() || response.b == null) {
            callback.onFailure(null);
        } else {
            GSONGenericResponseObject gsonObject = response.b.getResponseContainer();
            if (gsonObject == null) {
                callback.onFailure(null);
            } else if ("success".equals(gsonObject.getStatus())) {
                callback.onSuccess(gsonObject.getMessage());
                presenter.refresh();
            } else {
                callback.onFailure(gsonObject.getMessage());
            }
        }
    }

    @Override
    public void onFailureImpl(ba.d<GSONGenericResponseObject.GsonGenericResponseContainer> call, Throwable t) {
        callback.onFailure(null);
    }
}
