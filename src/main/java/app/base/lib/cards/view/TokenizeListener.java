package app.base.lib.cards.view;

/**
 * Result of a card tokenize call (CardApiClient.tokenizeCard): the vault's token for the card, or
 * an error message.
 */
public interface TokenizeListener {
    void onSuccess(String cardToken);

    void onError(String error);
}
