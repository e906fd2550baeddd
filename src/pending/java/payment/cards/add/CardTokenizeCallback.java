/*
 * Handles the reply to a card tokenization request for the add-card screen. Transport failures,
 * non-2xx replies and statuses other than success report an error through the callback, which must
 * be an AddCardPresenter.TokenizeListener. On success the listener's card is stamped with the
 * tokenization time. If the presenter holds payment details, the card is then either saved on the
 * server through an async add-card call or copied with the new token and returned as the screen's
 * result.
 */
package payment.cards.add;

import android.os.Bundle;

import retrofit2.Call;
import retrofit2.Response;

import okhttp3.FormBody;

import payments.zomato.paymentkit.cards.request.CardAddRequest;
import payments.zomato.paymentkit.cards.request.ZomatoCard;
import payments.zomato.paymentkit.cards.winecellar.CardTokenizeResponse;

import base.core.lib.util.CoroutineUtils;
import payment.cards.add.AddCardPresenter.TokenizeListener;
import app.model.card.CardValidationModel;
import app.payments.api.ApiCallback;
import app.util3.PaymentsSdkState;

public class CardTokenizeCallback extends ApiCallback<CardTokenizeResponse> {

    public final TokenizeFailureCallback callback;

    public CardTokenizeCallback(AddCardPresenter paymentHandlerHolder, TokenizeFailureCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<CardTokenizeResponse> call, Response<CardTokenizeResponse> response) {
        if (response == null || !response.isSuccessful()) {
            ((TokenizeListener) callback).onError("Network Error");
            return;
        }

        CardTokenizeResponse tokenizeResponse = response.body();
        // A missing body makes status null, which fails the success check, and makes message "",
        // so the error reported is empty rather than null.
        String status = tokenizeResponse != null ? tokenizeResponse.getStatus() : null;
        String cardToken = tokenizeResponse != null ? tokenizeResponse.getCardToken() : null;
        String message = tokenizeResponse != null ? tokenizeResponse.getMessage() : "";
        if ("success".equalsIgnoreCase(status)) {
            TokenizeListener tokenizeListener = ((TokenizeListener) callback);
            CoroutineUtils.trackEvent("SDKTokenizeSuccess");
            AddCardPresenter paymentHandlerHolder = tokenizeListener.presenter;
            ZomatoCard card = tokenizeListener.card;
            // Stamped before the retain decision so both branches carry the same time: the save
            // handler receives it and the local copy copies it.
            card.setTimeStampOfTokenization(System.currentTimeMillis());
            ZomatoCard savedCard = null;

            // Set whether to be saved locally or not
            CardValidationModel paymentDetails = paymentHandlerHolder.paymentDetails;
            // With no payment details the success path stops here: no save request is sent and the
            // view gets no result.
            if (paymentDetails != null) {
                // The server default applies unless the retain option is shown, and then the user's
                // retain choice on the card decides instead.
                boolean shouldBeRetained = paymentDetails.getDefaultRetainCardValue() == 1;
                if (paymentDetails.getShowRetainCard() == 1) {
                    AddCardView addCardView = paymentHandlerHolder.viewRef.get();
                    // A view that is already gone counts as not retained even if the card asked to
                    // be; for example, show flag 1, default 1 and card retain 0 give a local-only
                    // copy.
                    shouldBeRetained = addCardView != null && card.isRetainCard() == 1;
                }
                if (shouldBeRetained) {
                    long timeStampOfTokenization = card.getTimeStampOfTokenization();
                    // The request object only gathers the token, the card name and the presenter's
                    // app id for the form fields below.
                    CardAddRequest request = new CardAddRequest(cardToken, card.getCardName(), paymentHandlerHolder.appId);
                    CardSaveResultHandler saveResultHandler = new CardSaveResultHandler(paymentHandlerHolder, card, timeStampOfTokenization);
                    FormBody formBody = new FormBody.Builder()
                            .add("card_token", request.getCardToken())
                            .add("card_name", request.getCardName())
                            .add("app_id", request.getAppId())
                            .build();
                    // The call is queued asynchronously and this callback does nothing further;
                    // its reply goes to CardAddCallback with the save handler.
                    PaymentsSdkState.getGlobalService().addCard(formBody).enqueue(new CardAddCallback(paymentHandlerHolder, saveResultHandler));
                } else {
                    // Builds a fresh card from the tokenized one, field by field, taking the token
                    // from the reply.
                    savedCard = new ZomatoCard();
                    savedCard.setCardName(card.getCardName());
                    savedCard.setImageUrl(card.getImageUrl());
                    savedCard.setSubtitle(card.getSubtitle());
                    savedCard.setDescription(card.getDescription());
                    savedCard.setmSubtitleColor(card.getSubtitleColor());
                    savedCard.setmDescriptionColor(card.getDescriptionColor());
                    savedCard.setRetainCard(card.isRetainCard());
                    savedCard.setIsCardSavedOnlyLocally(card.isCardSavedOnlyLocally());
                    savedCard.setTimeStampOfTokenization(card.getTimeStampOfTokenization());
                    savedCard.setCardToken(cardToken);
                    savedCard.setRecache(card.isRecache());
                    savedCard.setCvvLength(card.getCvvLength());
                    savedCard.setCardId(card.getCardId());
                    savedCard.setLastFourDigits(card.getLastFourDigits());
                    final AddCardView addCardView = paymentHandlerHolder.viewRef.get();
                    // If the screen is gone the copy is dropped; otherwise loading stops and the
                    // card is returned in a bundle under the key card.
                    if (addCardView != null) {
                        addCardView.setLoading(false);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("card", savedCard);
                        addCardView.finishWithResult(bundle);
                    }
                }
            }
        } else {
            ((TokenizeListener) callback).onError(message);
        }
    }

    @Override
    public void onFailure(Call<CardTokenizeResponse> call, Throwable t) {
        ((TokenizeListener) callback).onError("Network Error");
    }
}
