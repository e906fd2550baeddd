/*
 * Models a saved payment card as parsed by Gson, together with the local state the payment screens
 * attach to it. Fields marked @Expose map to server JSON keys. The underscore-prefixed keys,
 * timestamp_tokenization and recacheCompleted lack @Expose, so a Gson instance that keeps only
 * exposed fields leaves them out. Flags the server sends as int 0/1 are exposed through boolean
 * readers and writers that convert both ways. Popup accessors fall back to empty text or localized
 * OK/Cancel labels when popup data is absent. As a BankListener the card always reports the CARD
 * method type.
 */
package com.zomato.library.payments.cards;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.library.payments.R;
import com.zomato.library.payments.paymentmethods.model.data.PaymentMethodType;
import com.zomato.library.payments.paymentmethods.model.data.PopupData;

import app.payments.banks.model.BankListener;
import app.utils.ResourceHelper;

import java.io.Serializable;

public class ZCard implements Serializable, BankListener {

    /**
     * Local tokenization time, not exposed; it stays 0 until setTimeStampOfTokenization is called.
     */
    @SerializedName("timestamp_tokenization")
    private long timeStampOfTokenization;
    /**
     * Has no JSON key at all; only setRecacheCompleted changes it from false.
     */
    private boolean recacheCompleted = false;


    /**
     * Defaults to 1 when the JSON has no status key.
     */
    @Expose
    @SerializedName("status")
    private int status = 1;


    @Expose
    @SerializedName("card_id")
    public int cardId = 0;


    @Expose
    @SerializedName("card_name")
    public String cardName = "";

    @Expose
    @SerializedName("card_status")
    public String cardStatus = "";

    @Expose
    @SerializedName("type")
    public String type = "";

    @Expose
    @SerializedName("last_four_digits")
    public String lastFourDigits = "";

    @Expose
    @SerializedName("first_six_digits")
    public String firstSixDigits = "";

    @Expose
    @SerializedName("card_type")
    public String cardType = "";


    @Expose
    @SerializedName("card_expiry_month")
    public int cardExpiryMonth = 0;
    @Expose
    @SerializedName("card_expiry_year")
    public int cardExpiryYear = 0;

    @Expose
    @SerializedName("first_name")
    public String firstName = "";
    @Expose
    @SerializedName("last_name")
    public String lastName = "";
    @Expose
    @SerializedName("phone")
    public String phone = "";

    /**
     * Stored as an int; isFavorite treats only the value 1 as true, so 0, 2 or a missing key all
     * read as false.
     */
    @Expose
    @SerializedName("is_favourite")
    public int isFavorite = 0;


    @Expose
    @SerializedName("card_token")
    public String cardToken = "";


    /**
     * Selection state for the card list UI, set through setIsSelected and never exposed to the
     * server.
     */
    @SerializedName("_isSelected")
    private boolean isSelected = false;


    /**
     * Int flag; isValidForPayment is true only for 1, and setValidForPayment writes back 1 or 0.
     */
    @Expose
    @SerializedName("valid_for_payment")
    public int validForPayment = 0;

    /**
     * Int flag read by isRecache and written by setRecache, with the same 1-means-true rule.
     */
    @Expose
    @SerializedName("recache")
    public int recache = 0;

    @Expose
    @SerializedName("vault")
    public String vault = "";

    @SerializedName("_all_digits")
    private String allDigits = "";

    @SerializedName("_cvv")
    private String cvv = "";

    /**
     * Defaults to 1 and is handed back as a raw int by isRetainCard, not converted to a boolean.
     */
    @SerializedName("_retainCard")
    private int retainCard = 1;

    @SerializedName("_isCardSavedOnlyLocally")
    private boolean isCardSavedOnlyLocally = false;


    @Expose
    @SerializedName("added_on")
    private String mAddedOn;

    @Expose
    @SerializedName("last_updated")
    private String mLastUpdated;

    /**
     * Boxed Long, so it stays null when the key is absent instead of becoming 0.
     */
    @Expose
    @SerializedName("auth_validation")
    private Long mAuthValidation;

    @Expose
    @SerializedName("storage_state")
    private String mStorageState;

    /**
     * Subtitle text also serves as the card number through getCardNumber.
     */
    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    @Expose
    @SerializedName("subtitle_color")
    private String mSubtitleColor;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("description_color")
    private String mDescriptionColor;

    @Expose
    @SerializedName("img_url")
    private String imageUrl;

    @Expose
    @SerializedName("popup_data")
    private PopupData popupData;

    public String getAllDigits() {
        return allDigits;
    }

    public int getCardExpiryMonth() {
        return cardExpiryMonth;
    }

    public int getCardExpiryYear() {
        return cardExpiryYear;
    }

    public int getCardId() {
        return cardId;
    }

    /**
     * TextUtils.isEmpty covers both null and "", so either case returns "Test Card" instead of the
     * stored name.
     */
    public String getCardName() {
        return !TextUtils.isEmpty(cardName) ? cardName : "Test Card";
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public String getCardToken() {
        return cardToken;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCvv() {
        return cvv;
    }


    public String getFirstName() {
        return firstName;
    }

    public String getFirstSixDigits() {
        return firstSixDigits;
    }

    public String getLastFourDigits() {
        return lastFourDigits;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public int getStatus() {
        return status;
    }

    public long getTimeStampOfTokenization() {
        return timeStampOfTokenization;
    }

    public String getType() {
        return type;
    }

    public String getVault() {
        return vault;
    }


    /**
     * Exact match on 1, so for example a stored value of 2 reports false.
     */
    public boolean isFavorite() {
        return isFavorite == 1;
    }

    public boolean isRecache() {
        return recache == 1;
    }

    public boolean isRecacheCompleted() {
        return recacheCompleted;
    }

    /**
     * Returns the stored int unchanged, so callers compare it themselves (default 1).
     */
    public int isRetainCard() {
        return retainCard;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isValidForPayment() {
        return validForPayment == 1;
    }

    public void setAllDigits(String allDigits) {
        this.allDigits = allDigits;
    }

    public void setCardExpiryMonth(int cardExpiryMonth) {
        this.cardExpiryMonth = cardExpiryMonth;
    }

    public void setCardExpiryYear(int cardExpiryYear) {
        this.cardExpiryYear = cardExpiryYear;
    }

    public void setCardId(int card_id) {
        this.cardId = card_id;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }


    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFirstSixDigits(String firstSixDigits) {
        this.firstSixDigits = firstSixDigits;
    }

    public void setLastFourDigits(String lastFourDigits) {
        this.lastFourDigits = lastFourDigits;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }


    /**
     * Maps true to 1 and false to 0 so that isRecache reads back the same value.
     */
    public void setRecache(boolean recache) {
        if (recache) {
            this.recache = 1;
        } else {
            this.recache = 0;
        }
    }

    public void setRecacheCompleted(boolean recacheCompleted) {
        this.recacheCompleted = recacheCompleted;
    }

    public void setRetainCard(int retainCard) {
        this.retainCard = retainCard;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimeStampOfTokenization(long timeStampOfTokenization) {
        this.timeStampOfTokenization = timeStampOfTokenization;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValidForPayment(boolean validForPayment) {
        this.validForPayment = validForPayment ? 1 : 0;
    }

    public void setVault(String vault) {
        this.vault = vault;
    }


    public boolean isCardSavedOnlyLocally() {
        return isCardSavedOnlyLocally;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * There is no separate number field; the text shown as the card number is whatever arrived
     * under the subtitle key.
     */
    public String getCardNumber() {
        return subtitle;
    }

    public void setIsCardSavedOnlyLocally(boolean isCardSavedOnlyLocally) {
        this.isCardSavedOnlyLocally = isCardSavedOnlyLocally;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite ? 1 : 0;
    }

    public String getSubtitleColor() {
        return mSubtitleColor;
    }

    public String getDescriptionColor() {
        return mDescriptionColor;
    }

    public String getmAddedOn() {
        return mAddedOn;
    }

    public void setmAddedOn(String value) {
        this.mAddedOn = value;
    }

    public String getmLastUpdated() {
        return mLastUpdated;
    }

    public void setmLastUpdated(String value) {
        this.mLastUpdated = value;
    }

    public Long getmAuthValidation() {
        return mAuthValidation;
    }

    public void setmAuthValidation(Long value) {
        this.mAuthValidation = value;
    }

    public String getmStorageState() {
        return mStorageState;
    }

    public void setmStorageState(String value) {
        this.mStorageState = value;
    }

    /**
     * Returns "" when there is no popup data or its title is null or empty, so callers never get
     * null.
     */
    public String getPopUpTitle() {
        return popupData != null && !TextUtils.isEmpty(popupData.getTitle()) ? popupData.getTitle() : "";
    }

    /**
     * Appends a newline to a non-empty message; "Card expired" becomes "Card expired\n". With no
     * popup or an empty message it returns "".
     */
    public String getDialogText() {
        return popupData != null && !TextUtils.isEmpty(popupData.getMessage()) ? popupData.getMessage() + "\n" : "";
    }

    /**
     * Falls back to the localized R.string.ok through ResourceHelper when the popup or its
     * continue title is missing.
     */
    public String getPositivePopupText() {
        return popupData != null && !TextUtils.isEmpty(popupData.getContinueTitle()) ? popupData.getContinueTitle() : ResourceHelper.getString(R.string.ok);
    }

    /**
     * Falls back to the localized R.string.cancel when the popup or its close title is missing.
     */
    public String getNegativePopupText() {
        return popupData != null && !TextUtils.isEmpty(popupData.getCloseTitle()) ? popupData.getCloseTitle() : ResourceHelper.getString(R.string.cancel);
    }

    /**
     * Fixed answer for the BankListener contract: every ZCard is the CARD payment method.
     */
    @Override
    public PaymentMethodType getMethodType() {
        return PaymentMethodType.CARD;
    }

    public PopupData getPopupData() {
        return this.popupData;
    }

    public void setPopupData(PopupData popupData) {
        this.popupData = popupData;
    }

    /**
     * Wrapper for payloads shaped as {"card": {...}}, letting Gson parse the nested card object.
     */
    public static class Container implements Serializable {
        @SerializedName("card")
        @Expose
        public ZCard card;

        public ZCard getCard() {
            return card;
        }

        public void setCard(ZCard card) {
            this.card = card;
        }
    }
}
