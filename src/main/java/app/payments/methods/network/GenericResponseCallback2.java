/*
 * Turns the server's reply to a payment-preference request into a result for the caller's
 * ResultCallback, and refreshes the saved-methods list only on success. A network failure, or a
 * response that is unsuccessful, empty or has no container, reports onFailure with a null message.
 * A container whose status is "success" reports its message through onSuccess and then asks the
 * presenter to refetch. Any other status reports the server's message through onFailure.
 */
package app.payments.methods.network;

import retrofit2.Call;
import retrofit2.Response;

import payments.zomato.paymentkit.models.GSONGenericResponseObject;

import app.network.callback.BaseApiCallback;

public class GenericResponseCallback2 extends BaseApiCallback<GSONGenericResponseObject.GsonGenericResponseContainer> {
    public final SavedPaymentMethodsPresenter presenter;
    public final SavedPaymentMethodsPresenter.ResultCallback callback;

    public GenericResponseCallback2(SavedPaymentMethodsPresenter presenter, SavedPaymentMethodsPresenter.ResultCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override // app.network.callback.BaseApiCallback
    public void onFailureImpl(Call<GSONGenericResponseObject.GsonGenericResponseContainer> apiCall, Throwable throwable) {
        this.callback.onFailure(null);
    }

    @Override // app.network.callback.BaseApiCallback
    public void onResponseImpl(Call<GSONGenericResponseObject.GsonGenericResponseContainer> apiCall, Response<GSONGenericResponseObject.GsonGenericResponseContainer> response) {
        GSONGenericResponseObject responseContainer;
        // The container is assigned inside the condition, so both later branches run only when it
        // is non-null.
        if (!response.isSuccessful() || response.body() == null || (responseContainer = response.body().getResponseContainer()) == null) {
            this.callback.onFailure(null);
        } else if ("success".equals(responseContainer.getStatus())) {
            this.callback.onSuccess(responseContainer.getMessage());
            this.presenter.refresh();
        } else {
            this.callback.onFailure(responseContainer.getMessage());
        }
    }
}
