package app.base.lib.cards.view;

import app.card.response.CardValidationModel;

/**
 * Result of a card validation data call (CardApiClient.validateCard): the server's card rules, or
 * null when they could not be fetched.
 */
public interface CardValidationListener {
    void onResult(CardValidationModel cardValidationModel);
}
