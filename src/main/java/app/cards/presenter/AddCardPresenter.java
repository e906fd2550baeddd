/*
 * Drives the add-card screen. It checks typed card numbers and CVVs against the selected CardType,
 * loads accepted card types from the server, and tokenizes a card with retries. The view is held
 * weakly, so every path first checks that it still exists. Results also reach observers through
 * CardLiveDataHub.addCardLiveData as CardAddLiveDataModel codes: 210 for a saved token and 410
 * when retries run out. Until selectedCardType is set, number checks do nothing and CVV checks
 * fall back to a three-character minimum.
 */
package app.cards.presenter;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.library.zomato.zcardkit.R;
import com.library.zomato.zcardkit.models.ZomatoCard;
import com.zomato.commons.logging.ZCrashLogger;

import cards.add.CardApiClient;
import cards.add.CardLiveDataHub;
import app.card.request.CardTokenizeRequest;
import app.card.response.CardValidationModel;
import app.card.model.CardAddModel;
import app.card.model.CardType;
import app.card.livedata.CardAddLiveDataModel;
import app.card.expiry.JsonUtils;
import app.cards.view.AddCardView;
import app.base.lib.cards.view.CardValidationListener;
import app.base.lib.cards.view.TokenizeListener;
import app.utils.ResourceHelper;
import app.util2.CommonHelpers;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class AddCardPresenter {
    /**
     * Weak so the presenter does not keep a closed screen alive; get() may return null at any
     * time.
     */
    public WeakReference<AddCardView> view;
    public List<CardType> cardTypes;
    /**
     * Defaults to "0" and becomes the verify value from the bundle's add_card_model JSON when that
     * JSON parses.
     */
    public String cardTypeId;
    public CardType selectedCardType;
    public CardValidationModel cardResponse;
    public String vault;

    public CardApiClient cardService;

    /**
     * A null bundle leaves cardTypeId at "0" and vault null; a bundle without add_card_model
     * leaves only cardTypeId at its default.
     */
    public AddCardPresenter(AddCardView view, Bundle bundle, CardApiClient cardService) {
        cardResponse = null;
        cardTypeId = "0";

        this.view = new WeakReference<>(view);
        this.cardService = cardService;

        if (bundle != null) {
            String addCardModelJson = bundle.getString("add_card_model", null);
            bundle.getString("source", "");
            this.vault = bundle.getString("vault", "");

            if (addCardModelJson != null) {
                CardAddModel addCardModel = JsonUtils.Companion.fromJson(addCardModelJson, CardAddModel.class);
                if (addCardModel != null) {
                    this.cardTypeId = String.valueOf(addCardModel.getVerify());
                }
            }
        }

        // Posts code 1400 with no data to the card validation LiveData each time a presenter is
        // created.
        JsonUtils.Companion.postCardAnalytics(CardLiveDataHub.cardValidationLiveData, 1400, null);
    }

    /**
     * Judges CVV length. With a selected type the length must equal its cvvLength exactly;
     * otherwise three or more characters pass, and null is invalid. For example, with cvvLength 4,
     * "123" is invalid and "1234" valid.
     */
    public void validateLength(String number) {
        AddCardView view = this.view.get();
        if (view == null) {
            return;
        }
        if (number == null) {
            view.showInvalidLength();
        } else if (this.selectedCardType != null) {
            if (number.length() != selectedCardType.getCvvLength()) {
                view.showInvalidLength();
            } else {
                view.showValidLength();
            }
        } else {
            if (number.length() < 3) {
                view.showInvalidLength();
            } else {
                view.showValidLength();
            }
        }
    }

    /**
     * Does nothing when no card type is selected. Otherwise it runs the Luhn check if the type
     * requires one, then accepts the number only if its digit count is one of the type's lengths.
     * Spaces and dashes do not count because only digits are kept. number must not be null.
     */
    public void validateNumber(String number) {
        AddCardView view = this.view.get();
        if (view == null) {
            return;
        }

        if (this.selectedCardType != null) {
            if (this.selectedCardType.isLuhn()) {
                String allDigits = this.stripNonDigits(number);
                boolean check = true;
                if (allDigits.length() != 0) {
                    // The last digit is the check digit; the digits before it go to luhn(), which
                    // must return the same character.
                    char checkDigit = allDigits.charAt(allDigits.length() - 1);
                    String digit_seq = allDigits.substring(0, allDigits.length() - 1);
                    String checkDigitGenerated = luhn(digit_seq);
                    if (!(checkDigit == checkDigitGenerated.charAt(0))) {
                        check = false;
                    }
                } else {
                    check = false;
                }
                if (!check) {
                    view.showInvalidCardNumber();
                    return;
                }
            }
            String allDigits = this.stripNonDigits(number);
            boolean check = false;
            for(int i : this.selectedCardType.getLengths()) {
                if (allDigits.length() == i) {
                    check = true;
                    break;
                }
            }
            if (check) {
                view.showValidCardNumber();
                return;
            }
            view.showInvalidCardNumber();
            return;
        }
    }

    /**
     * True only when the digit count equals the largest accepted length. For example, with lengths
     * 13, 16 and 19 a 16-digit number gives false and a 19-digit one true. With no selected type
     * the result is false.
     */
    public boolean isValidLength(String number) {
        if (this.selectedCardType == null) {
            return false;
        }
        boolean check;
        check = (this.stripNonDigits(number).length() == Collections.max(this.selectedCardType.getLengths()));

        return check;
    }

    public final String stripNonDigits(String number) {
        // Removes every non-digit, so "4111 1111-1111" becomes "411111111111".
        String allDigits = number.replaceAll("[\\D]", "");
        return allDigits;
    }

    /**
     * count is the number of attempts left. Each failed request calls this again with count - 1,
     * so count 3 allows three requests before the 410 error event. A count of 0 or less sends
     * nothing, and the loading state is set before each request.
     */
    public void tokenizeCard(final ZomatoCard view, final int count) {
        if (count <= 0) {
            AddCardView addCardView = this.view.get();
            if (addCardView != null) {
                addCardView.showError(ResourceHelper.getString(R.string.something_went_wrong_generic));
            }
            // Code 410 marks that tokenization gave up after all attempts.
            CardAddLiveDataModel event = new CardAddLiveDataModel(410, ResourceHelper.getString(R.string.something_went_wrong_generic));
            MutableLiveData<CardAddLiveDataModel> addCardLiveData = CardLiveDataHub.addCardLiveData;
            if (addCardLiveData != null) {
                addCardLiveData.setValue(event);
            } else {
                ZCrashLogger.logMessage("Add card live data is null");
            }
            return;
        }
        AddCardView addCardView = this.view.get();
        if (addCardView != null) {
            addCardView.setLoading(true);
        }

        // The request is rebuilt from the card's current name, CVV, digits and expiry on each
        // attempt.
        cardService.tokenizeCard(
                new CardTokenizeRequest(
                        view.getFirstName(),
                        view.getCvv(),
                        view.getAllDigits(),
                        view.getCardExpiryMonth(),
                        view.getCardExpiryYear()),
                new TokenizeListener(){
                    @Override
                    public void onSuccess(String cardToken) {
                        // the tokenized card goes to the add-card observers as saved (code 210)
                        view.setCardToken(cardToken);
                        // Stores when the token was obtained next to the token itself, before
                        // observers receive the card.
                        view.setTimeStampOfTokenization(System.currentTimeMillis());
                        if (CardLiveDataHub.addCardLiveData != null) {
                            CardLiveDataHub.addCardLiveData.setValue(createEvent(AddCardPresenter.this, 210, view));
                        }
                        AddCardView addCardView = AddCardPresenter.this.view.get();
                        if (addCardView != null) {
                            addCardView.setLoading(false);
                            addCardView.showNextStep();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // retry with one attempt fewer
                        tokenizeCard(view, count - 1);
                    }
                }
        );
    }

    /**
     * Fetches the card validation data. On result it keeps the data in cardResponse, rebuilds
     * cardTypes from each entry and updates the view. A null result still stops loading and is
     * passed to showResult, but leaves the previous cardTypes in place.
     */
    public final void addCard(String countryId, String source, String userId, int showOnProfile) {
        cardService.validateCard(countryId, source, userId, new CardValidationListener() {
            @Override
            public void onResult(CardValidationModel model) {
                cardResponse = model;
                if (model != null) {
                    cardTypes = new java.util.ArrayList<>();
                    for (app.card.model.CardTypeResponse type : model.getListCardValidation()) {
                        cardTypes.add(type.getCardTypeData());
                    }
                }
                AddCardView addCardView = view.get();
                if (addCardView != null) {
                    addCardView.setLoading(false);
                    addCardView.showResult(model);
                    if (model != null) {
                        // The view gets a visibility constant: VISIBLE when the retain-card flag
                        // is 1 and GONE for any other value.
                        addCardView.showCardNameLength(model.getMShowRetainCard() == 1 ? android.view.View.VISIBLE : android.view.View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Computes the Luhn check digit for a payload that excludes its check digit. Digits are
     * doubled from the rightmost one leftward in steps of two, and 9 is subtracted from any result
     * of 10 or more. All digits are summed and the last digit of the sum times 9 is returned. For
     * "411111111111111" the sum is 29 and 29 times 9 is 261, giving "1", so "4111111111111111"
     * passes.
     */
    private String luhn(String number){
        int nDigits = number.length();
        int[] nums = new int[nDigits];
        for(int i = 0; i < number.length(); i++){
            nums[i] = Character.getNumericValue(number.charAt(i));
        }

        for(int i = nDigits - 1; i >= 0; i-= 2){
            nums[i] += nums[i];
            if(nums[i] >= 10){
                nums[i] -= 9;
            }
        }
        int sum = 0;
        for(int i = 0; i<nDigits; i++){
            sum += nums[i];
        }
        sum *= 9;
        String checkDigit = CommonHelpers.concat(sum, "");
        checkDigit = checkDigit.substring(checkDigit.length()-1);
        return checkDigit;
    }

    /**
     * Wraps an event code and its payload for addCardLiveData, e.g. 210 with the tokenized card or
     * 400 with an error text.
     */
    public static CardAddLiveDataModel createEvent(AddCardPresenter presenter, int event, Object data) {
        return new CardAddLiveDataModel(event, data);
    }
}
