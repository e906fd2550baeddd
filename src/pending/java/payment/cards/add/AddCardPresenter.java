/*
 * Drives an add-card screen through a weak reference to AddCardView, and each use of the view
 * first checks that it still exists. The constructor reads source, promo data, subtype and app id
 * from the launch Bundle, and fetchPaymentMethods sends the first two with a payment method type.
 * Card numbers are checked against cardConfig by a Luhn test and a list of allowed lengths, so
 * cardConfig must be set before validating or saving. saveCardLocally builds a card from the form
 * and starts tokenizeCard with three attempts. handleAddCardResponse then uses a
 * CardSaveResultHandler to turn the save response into a finished view or an error.
 */
package payment.cards.add;

import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import okhttp3.FormBody;

import payments.zomato.paymentkit.cards.request.GenericResponseContainer;
import payments.zomato.paymentkit.cards.request.ZomatoCard;
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype;

import x9.a.h.e.cardops.CardSpec;
import app.model.card.CardValidationModel;
import x9.a.h.e.tokenize.CardTokenizeRequest;
import x9.a.h.e.tokenize.api.CardApi;
import x9.a.h.e.tokenize.api.ServiceFactory;
import paykit.sdk.features.requests.params.FormBodyUtils;
import app.util3.PaymentsSdkState;
import shared.common.analytics.events.EventTracker;

public class AddCardPresenter {

    public WeakReference<AddCardView> viewRef;

    /**
     * Rules for the current card type; when null, isValidCardNumber returns false and
     * saveCardLocally skips image, CVV and expiry.
     */
    public CardSpec cardConfig;
    public CardValidationModel paymentDetails = null;

    public List<CardSpec> cardTypes;

    public Subtype subtype;
    public String source = "", promoData = "";
    public String appId = "";

    public AddCardPresenter(AddCardView view, Bundle bundle) {
        viewRef = new WeakReference<>(view);

        // promo_data is read only when source is present, so with no source both keep "". If
        // source exists but promo_data does not, promoData becomes null.
        if (bundle.containsKey("source")) {
            source = bundle.getString("source");
            promoData = bundle.getString("promo_data");
        }
        // Null when the Bundle has no subtype entry; a value of another type throws
        // ClassCastException.
        subtype = (Subtype) bundle.getSerializable("subtype");

        if (bundle.containsKey("app_id")) {
            appId = bundle.getString("app_id");
        }
    }


    public final void fetchPaymentMethods(String paymentType, int retries) {
        RetryCallback callback = new RetryCallback() {
        };
        FormBody.Builder builder = new FormBody.Builder();
        FormBodyUtils.addParam(builder, "payment_method_type", paymentType);
        FormBodyUtils.addParam(builder, "source", source);
        // Null or empty promo data is left out of the request, while source is always passed to
        // addParam.
        if (!TextUtils.isEmpty(promoData)) {
            FormBodyUtils.addParam(builder, "promo_data", promoData);
        }
        PaymentsSdkState.getGlobalService().getPaymentMethodDetails(builder.build()).enqueue(new PaymentDetailsCallback(this, retries, paymentType, callback));
    }

    /**
     * Reports failures through CardSaveResultHandler.onFailure with one of three texts. A null
     * response gives "Response body empty". A failed call or missing container gives "Network
     * Error Code" plus the HTTP code, e.g. "Network Error Code 500". A non-success status or
     * absent default payment gives the container's own message. A callback that is not a
     * CardSaveResultHandler fails the cast.
     */
    public final void handleAddCardResponse(AddCardCallback callback, retrofit2.Response<GenericResponseContainer> response) {
        if (response != null) {
            if (response.isSuccessful() && response.body() != null && response.body().getResponseContainer() != null) {
                if ("success".equalsIgnoreCase(response.body().getResponseContainer().getStatus())
                        && response.body().getResponseContainer().getPaymentMethodsDetails() != null
                        && response.body().getResponseContainer().getPaymentMethodsDetails().getUserPreferredPayment() != null
                        && response.body().getResponseContainer().getPaymentMethodsDetails().getUserPreferredPayment().getDefaultPaymentObject() != null) {
                    ZomatoCard defaultPayment = response.body().getResponseContainer().getPaymentMethodsDetails().getUserPreferredPayment().getDefaultPaymentObject();
                    int cardId = response.body().getResponseContainer().getCardId();

                    CardSaveResultHandler handler = (CardSaveResultHandler) callback;
                    EventTracker.trackEvent("SDKAddCardSuccess");
                    ZomatoCard cardToPass = handler.card;
                    if (defaultPayment != null) {
                        cardToPass = defaultPayment;
                    } else {
                        cardToPass.setCardId(cardId);
                        cardToPass.setAllDigits("");
                        cardToPass.setCvv("");
                    }
                    // The saved card is marked as no longer local-only and stamped with the
                    // handler's timestamp.
                    cardToPass.setIsCardSavedOnlyLocally(false);
                    cardToPass.setTimeStampOfTokenization(handler.timestamp);

                    AddCardView view = handler.presenter.viewRef.get();
                    if (view != null) {
                        view.setLoading(false);
                        Bundle result = new Bundle();
                        // The result Bundle carries the server's default payment object under
                        // "card"; the loading state is cleared before finishing.
                        result.putSerializable("card", defaultPayment);
                        view.finishWithResult(result);
                    }
                    return;
                }
                String errorMessage = response.body().getResponseContainer().getMessage();
                ((CardSaveResultHandler) callback).onFailure(errorMessage);
                return;
            }
            String errorMessage = "Network Error Code " + response.code();
            ((CardSaveResultHandler) callback).onFailure(errorMessage);
        } else {
            ((CardSaveResultHandler) callback).onFailure("Response body empty");
        }
    }

    /**
     * Strips non-digits first, so "4111 1111 1111 1111" is checked as 16 digits. It returns false
     * without cardConfig, when a required Luhn test fails, or when the length is not in
     * cardConfig's lengths; an empty lengths list rejects every number.
     */
    public boolean isValidCardNumber(String cardNumber) {
        int mod, cardLength;
        cardNumber = digitsOnly(cardNumber);

        if (cardConfig == null) {
            return false;
        }
        if (cardConfig.isLuhn()) {
            mod = (doLuhn(cardNumber)) ? 1 : 0;
            if (mod == 0) return false;
        }
        cardLength = cardNumber.length();
        mod = 0;
        List<Integer> lengths = cardConfig.getLengths();
        for (int i = 0, size = lengths.size(); i < size; i++) {
            if (cardLength == lengths.get(i)) {
                mod = 1;
                break;
            }
        }
        return (mod == 1);
    }

    /**
     * Checks number passes the Luhn algorithm
     */
    private boolean doLuhn(String number) {
        String digits = digitsOnly(number);
        if (digits.length() == 0) {
            return false;
        }
        // The last digit is the check digit, and the rest form the payload from which the expected
        // digit is computed.
        char checkDigit = digits.charAt(digits.length() - 1);
        String payload = digits.substring(0, digits.length() - 1);
        String expectedDigit;
        if (payload == null) {
            expectedDigit = null;
        } else {
            int length = payload.length();
            int[] values = new int[length];
            for (int i = 0; i < payload.length(); i++) {
                values[i] = Character.getNumericValue(payload.charAt(i));
            }
            // double every second digit, starting from the rightmost one
            for (int i = length - 1; i >= 0; i -= 2) {
                values[i] += values[i];
                if (values[i] >= 10) {
                    // Subtracting 9 equals summing the two digits of the doubled value: 8 doubles
                    // to 16, and 16 - 9 = 7 = 1 + 6.
                    values[i] -= 9;
                }
            }
            int total = 0;
            for (int i = 0; i < length; i++) {
                total += values[i];
            }
            // The last digit of total * 9 is the digit that brings total up to a multiple of 10.
            // For "18" the payload 1 doubles to 2, 2 * 9 = 18, and the last digit 8 equals the
            // check digit, so the number passes.
            String product = String.valueOf(total * 9);
            expectedDigit = product.substring(product.length() - 1);
        }
        return checkDigit == expectedDigit.charAt(0);
    }

    /**
     * Removes every non-digit character, so "12/34" becomes "1234"; a null argument throws
     * NullPointerException.
     */
    public final String digitsOnly(String s) {
        return s.replaceAll("[\\D]", "");
    }

    /**
     * saveCard is stored as the card's retain flag. Any exception while filling the card or
     * starting tokenization, such as a bad expiry, shows "Invalid card details".
     */
    public void saveCardLocally(String name, String cardNumber, String expiryDate, String cvv, int saveCard) {
        ZomatoCard newCard = new ZomatoCard();
        try {
            String cleanNumber = digitsOnly(cardNumber);
            newCard.setValidForPayment(true);
            newCard.setIsCardSavedOnlyLocally(true);
            newCard.setAllDigits(cleanNumber);
            newCard.setFirstName(name);
            newCard.setLastName("");
            newCard.setCardName(name);
            newCard.setPhone("");
            newCard.setRetainCard(saveCard);
            if (cardConfig != null) {
                newCard.setImageUrl(cardConfig.getImageUrl());
                newCard.setCvvLength(cardConfig.getCvvLength());
                newCard.setRecache(cardConfig.getCvvLength() > 0);
            }
            // Only numbers longer than 6 digits get their first six and last four stored; a
            // 16-digit number gives digits 1 to 6 and 13 to 16.
            if (cleanNumber.length() > 6) {
                newCard.setFirstSixDigits(cleanNumber.substring(0, 6));
                newCard.setLastFourDigits(cleanNumber.substring(cleanNumber.length() - 4));
            }
            // Expiry is read as "MM/YY", with the year prefixed by "20", so "07/29" gives 2029.
            // Malformed input throws, and the catch below shows an error instead of saving.
            if (cardConfig != null && cardConfig.getExpiry() == 1) {
                String[] split = expiryDate.split("/");
                newCard.setCardExpiryYear(Integer.parseInt(("20" + split[1])));
                newCard.setCardExpiryMonth(Integer.parseInt(split[0]));
            }
            newCard.setIsSelected(true);
            tokenizeCard(newCard, 3);
        } catch (Exception e) {
            AddCardView view = viewRef.get();
            if (view != null) {
                view.showError("Invalid card details");
            }
        }

    }

    /**
     * Each attempt sets the view loading and enqueues one tokenize request handled by
     * TokenizeCallback. When the failure callback runs, it logs the message and shows it only if
     * no attempts remain. It then calls tokenizeCard again with one fewer, so starting from 3
     * gives at most three requests, and the call with 0 returns at once.
     */
    public void tokenizeCard(ZomatoCard card, int retries) {
        // Zero or negative counts do nothing, not even set the loading state.
        if (retries <= 0) {
            return;
        }
        AddCardView view = viewRef.get();
        if (view != null) view.setLoading(true);
        CardTokenizeRequest request = new CardTokenizeRequest(card.getFirstName(), card.getAllDigits(), card.getCardExpiryMonth(), card.getCardExpiryYear());

        TokenizeFailureCallback callback = new TokenizeFailureCallback() {
            public void onFailure(String message) {
                EventTracker.trackEventWithValue("SDKTokenizeFailure", message);
                if (retries - 1 <= 0) {
                    AddCardView currentView = viewRef.get();
                    if (currentView != null) {
                        currentView.showError(message);
                    }
                }
                tokenizeCard(card, retries - 1);
            }
        };

        ServiceFactory.Companion.getRetrofit("https://cardvault.example/", "Basic Y2RlX2V4dGVybmFsOnVxOHZHTDk5d2Q0UmZQNEVSMzNHeG5VMw==")
                .create(CardApi.class)
                .tokenize(request.getCardHolderName(), request.getCardNumber(), String.valueOf(request.getExpiryMonth()), String.valueOf(request.getExpiryYear()))
                .enqueue(new TokenizeCallback(this, callback));
    }
}
