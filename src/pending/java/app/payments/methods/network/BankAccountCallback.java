package app.payments.methods.network;

import ba.y;

import app.network.callbacks.BaseApiCallback;
import app.payments.status.model.PaymentStatusResponse;

/**
 * Handles add or remove bank account replies, refreshing the presenter on success.
 */
public class BankAccountCallback extends BaseApiCallback<PaymentStatusResponse.ResponseWrapper> {

    public final SavedPaymentMethodsPresenter presenter;
    public final SavedPaymentMethodsPresenter.ResultCallback callback;

    public BankAccountCallback(SavedPaymentMethodsPresenter presenter, SavedPaymentMethodsPresenter.ResultCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResponseImpl(ba.d<PaymentStatusResponse.ResponseWrapper> call, y<PaymentStatusResponse.ResponseWrapper> response) {
        // Transport errors, empty bodies and server success=false are all routed to the same
        // failure path.
        if (response == null || !response.c() || response.b == null ||
                response.b.getResponse() == null ||
                !response.b.getResponse().isSuccess()) {
            onFailureImpl(call, new Throwable("Invalid API response"));
        } else {
            callback.onSuccess(response.b.getResponse().getMessage());
            presenter.refresh();
        }
    }

    @Override
    public void onFailureImpl(ba.d<PaymentStatusResponse.ResponseWrapper> call, Throwable t) {
        // Failures never carry a message to the caller.
        callback.onFailure(null);
    }
}
