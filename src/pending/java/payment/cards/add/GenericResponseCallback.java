/*
 * Routes the result of a save-card request: a received response, successful or not, goes to the
 * presenter's handleAddCardResponse, while a transport failure reports a fixed network error
 * through the callback cast to CardSaveResultHandler.
 */
package payment.cards.add;

import payments.zomato.paymentkit.cards.request.GenericResponseContainer;

import app.payments.api.ApiCallback;

/**
 * Passes responses to the presenter. callback must be a CardSaveResultHandler.
 */
public class GenericResponseCallback extends ApiCallback<GenericResponseContainer> {
    public final AddCardPresenter presenter;
    public final AddCardCallback callback;

    public GenericResponseCallback(AddCardPresenter presenter, AddCardCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    /**
     * Every transport failure gets the same message, and the Throwable is not passed on.
     */
    @Override
    public void onFailure(retrofit2.Call<GenericResponseContainer> call, Throwable t) {
        ((CardSaveResultHandler)callback).onFailure("Network Error");
    }

    @Override
    public void onResponse(retrofit2.Call<GenericResponseContainer> call, retrofit2.Response<GenericResponseContainer> response) {
        presenter.handleAddCardResponse(callback, response);
    }
}
