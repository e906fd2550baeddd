/*
 * Carries the presenter, the card being saved and a timestamp into handleAddCardResponse, which
 * copies the timestamp onto the result card. Failures are logged with their message and shown on
 * the view if it still exists.
 */
package payment.cards.add;

import payments.zomato.paymentkit.cards.request.ZomatoCard;

import shared.common.analytics.events.EventTracker;

public class CardSaveResultHandler implements AddCardCallback {
    public final AddCardPresenter presenter;
    public final ZomatoCard card;
    public final long timestamp;

    public CardSaveResultHandler(AddCardPresenter presenter, ZomatoCard card, long timestamp) {
        this.presenter = presenter;
        this.card = card;
        this.timestamp = timestamp;
    }

    public void onFailure(String message) {
        EventTracker.trackEventWithValue( "SDKAddCardFailure", message);
        AddCardView view = presenter.viewRef.get();
        if (view != null) view.showError(message);
    }
}
