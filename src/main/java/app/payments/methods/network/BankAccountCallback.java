/*
 * Retrofit callback for calls that return the bank-account status wrapper. It checks the wrapped
 * status, reports to the result callback and then asks the presenter to reload.
 */
package app.payments.methods.network;

import retrofit2.Response;

import app.network.callbacks.BaseApiCallback;
import app.payments.status.model.PaymentStatusResponse;

public class BankAccountCallback extends BaseApiCallback<PaymentStatusResponse.ResponseWrapper> {

    public final SavedPaymentMethodsPresenter presenter;
    public final SavedPaymentMethodsPresenter.ResultCallback callback;

    public BankAccountCallback(SavedPaymentMethodsPresenter presenter, SavedPaymentMethodsPresenter.ResultCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResponseImpl(retrofit2.Call<PaymentStatusResponse.ResponseWrapper> call, Response<PaymentStatusResponse.ResponseWrapper> response) {
        // Any gap in this chain counts as failure: a null or non-2xx response, a missing body, a
        // missing inner response, or isSuccess false. These cases go through onFailureImpl, so
        // they follow the same path as network errors.
        if (response == null || !response.isSuccessful() || response.body() == null ||
                response.body().getResponse() == null ||
                !response.body().getResponse().isSuccess()) {
            onFailureImpl(call, new Throwable("Invalid API response"));
        } else {
            // The success message reaches the callback before refresh runs.
            callback.onSuccess(response.body().getResponse().getMessage());
            presenter.refresh();
        }
    }

    @Override
    public void onFailureImpl(retrofit2.Call<PaymentStatusResponse.ResponseWrapper> call, Throwable t) {
        // Always reports a null message, so neither the server's text nor the throwable is passed
        // on.
        callback.onFailure(null);
    }
}
