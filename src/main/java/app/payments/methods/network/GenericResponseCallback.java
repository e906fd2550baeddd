/*
 * Retrofit callback for calls that return the generic status container. A "success" status reports
 * the server message and refreshes the presenter, and any other outcome reports a failure.
 */
package app.payments.methods.network;

import retrofit2.Response;

import payments.zomato.paymentkit.models.GSONGenericResponseObject;

import app.network.callbacks.BaseApiCallback;

public class GenericResponseCallback extends BaseApiCallback<GSONGenericResponseObject.GsonGenericResponseContainer> {

    public final SavedPaymentMethodsPresenter presenter;
    public final SavedPaymentMethodsPresenter.ResultCallback callback;

    public GenericResponseCallback(SavedPaymentMethodsPresenter presenter,
                                   SavedPaymentMethodsPresenter.ResultCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResponseImpl(retrofit2.Call<GSONGenericResponseObject.GsonGenericResponseContainer> call,
                               Response<GSONGenericResponseObject.GsonGenericResponseContainer> response) {
        // HTTP errors and an empty body both report a null message.
        if (!response.isSuccessful() || response.body() == null) {
            callback.onFailure(null);
        } else {
            GSONGenericResponseObject gsonObject = response.body().getResponseContainer();
            if (gsonObject == null) {
                callback.onFailure(null);
            } else if ("success".equals(gsonObject.getStatus())) {
                callback.onSuccess(gsonObject.getMessage());
                presenter.refresh();
            } else {
                // Unlike the other failure paths, this one passes on the server's message, which
                // may itself be null.
                callback.onFailure(gsonObject.getMessage());
            }
        }
    }

    @Override
    public void onFailureImpl(retrofit2.Call<GSONGenericResponseObject.GsonGenericResponseContainer> call, Throwable t) {
        callback.onFailure(null);
    }
}
