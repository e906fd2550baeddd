/*
 * Gson and Serializable models for a saved payment card and the small JSON wrappers around it.
 * Fields marked @Expose map to server keys. The underscore-prefixed keys have no @Expose, so a
 * Gson instance that requires @Expose skips them, although Java serialization still includes them.
 * Several yes/no flags are stored as 0/1 ints and read through boolean accessors. Popup getters
 * fall back to defaults when popup data is missing.
 */
package com.library.zomato.zcardkit.models;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.zcardkit.R;

import app.utils.ResourceHelper;
import app.core.lib.ui.popup.RvItemData;

import java.io.Serializable;

public class ZomatoCard implements Serializable {
    @SerializedName("_all_digits")
    private String allDigits = "";
    @SerializedName("_cvv")
    private String cvv = "";
    /**
     * The class has a no-arg constructor, so Gson keeps these field defaults for any key that is
     * absent from the JSON. For example, a missing card_expiry_month stays 0.
     */
    @Expose
    @SerializedName("card_expiry_month")
    public int cardExpiryMonth = 0;
    @Expose
    @SerializedName("card_expiry_year")
    public int cardExpiryYear = 0;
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
    @SerializedName("card_token")
    public String cardToken = "";
    @Expose
    @SerializedName("card_type")
    public String cardType = "";
    @SerializedName("_isCardSavedOnlyLocally")
    private boolean isCardSavedOnlyLocally = false;
    /**
     * This flag is stored as an int, and isFavorite() is true only when the value is exactly 1. A
     * server value of 2 reads as false.
     */
    @Expose
    @SerializedName("is_favourite")
    public int isFavorite = 0;
    @SerializedName("_isSelected")
    private boolean isSelected = false;
    @Expose
    @SerializedName("last_four_digits")
    public String lastFourDigits = "";
    @Expose
    @SerializedName("last_name")
    public String lastName = "";
    @Expose
    @SerializedName("phone")
    public String phone = "";
    /**
     * Also a 0/1 int. setRecache writes 1 or 0, and isRecache() checks for exactly 1.
     */
    @Expose
    @SerializedName("recache")
    public int recache = 0;
    @SerializedName("_retainCard")
    private int retainCard = 1;
    /**
     * This is exposed and defaults to 1 until JSON provides another value.
     */
    @Expose
    @SerializedName("status")
    private int status = 1;
    @Expose
    @SerializedName("type")
    public String type = "";
    @Expose
    @SerializedName("valid_for_payment")
    public int validForPayment = 0;
    @Expose
    @SerializedName("vault")
    public String vault = "";
    @Expose
    @SerializedName("added_on")
    private String mAddedOn;
    /**
     * The boxed Long stays null when auth_validation is absent, unlike the primitive fields, which
     * default to 0.
     */
    @Expose
    @SerializedName("auth_validation")
    private Long mAuthValidation;
    @Expose
    @SerializedName("description_color")
    private String mDescriptionColor;
    @Expose
    @SerializedName("last_updated")
    private String mLastUpdated;
    @Expose
    @SerializedName("storage_state")
    private String mStorageState;
    @Expose
    @SerializedName("subtitle_color")
    private String mSubtitleColor;
    @Expose
    @SerializedName("first_six_digits")
    public String firstSixDigits = "";
    @Expose
    @SerializedName("first_name")
    public String firstName = "";
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("img_url")
    private String imageUrl;
    @Expose
    @SerializedName("popup_data")
    private RvItemData popupData;
    @Expose
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("timestamp_tokenization")
    private long timeStampOfTokenization;

    /**
     * Wraps a single card under the "card" key for responses that nest it.
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("card")
        public ZomatoCard card;

        public void setCard(ZomatoCard zomatoCard) {
            this.card = zomatoCard;
        }

        public ZomatoCard getCard() {
            return this.card;
        }
    }

    public String getSubtitleColor() {
        return this.mSubtitleColor;
    }

    public void setmSubtitleColor(String mSubtitleColor) {
        this.mSubtitleColor = mSubtitleColor;
    }

    public String getDescriptionColor() {
        return this.mDescriptionColor;
    }

    public void setmDescriptionColor(String mDescriptionColor) {
        this.mDescriptionColor = mDescriptionColor;
    }

    /**
     * Returns "" when popupData is null or its title is null or empty, so callers never receive
     * null here.
     */
    public String getPopUpTitle() {
        RvItemData rvItemData = this.popupData;
        return (rvItemData == null || TextUtils.isEmpty(rvItemData.getTitle())) ? "" : this.popupData.getTitle();
    }

    /**
     * Applies the same fallback to the popup message: null data or an empty message gives "".
     */
    public String getDialogText() {
        RvItemData rvItemData = this.popupData;
        return (rvItemData == null || TextUtils.isEmpty(rvItemData.getMessage())) ? "" : this.popupData.getMessage();
    }

    public String getPositivePopupText() {
        RvItemData rvItemData = this.popupData;
        // Falls back to the localized R.string.ok text from ResourceHelper when there is no popup
        // data or no positive text.
        return (rvItemData == null || TextUtils.isEmpty(rvItemData.getPositiveText())) ? ResourceHelper.getString(R.string.ok) : this.popupData.getPositiveText();
    }

    public String getNegativePopupText() {
        RvItemData rvItemData = this.popupData;
        // Falls back to the localized R.string.cancel text in the same way for the negative
        // button.
        return (rvItemData == null || TextUtils.isEmpty(rvItemData.getNegativeText())) ? ResourceHelper.getString(R.string.cancel) : this.popupData.getNegativeText();
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getFirstSixDigits() {
        return this.firstSixDigits;
    }

    public void setFirstSixDigits(String firstSixDigits) {
        this.firstSixDigits = firstSixDigits;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getLastFourDigits() {
        return this.lastFourDigits;
    }

    public void setLastFourDigits(String lastFourDigits) {
        this.lastFourDigits = lastFourDigits;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setRecache(boolean recache) {
        this.recache = recache ? 1 : 0;
    }

    public boolean isRecache() {
        return this.recache == 1;
    }

    /**
     * A null or empty cardName returns the fixed string "Test Card" instead of the stored value.
     */
    public String getCardName() {
        if (TextUtils.isEmpty(this.cardName)) {
            return "Test Card";
        }
        return this.cardName;
    }

    /**
     * Returns the subtitle field, so this is the same value that getSubtitle gives.
     */
    public String getCardNumber() {
        return this.subtitle;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public int getCardId() {
        return this.cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public String getCardType() {
        return this.cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardStatus() {
        return this.cardStatus;
    }

    public void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCardToken() {
        return this.cardToken;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public boolean isCardSavedOnlyLocally() {
        return this.isCardSavedOnlyLocally;
    }

    public void setIsCardSavedOnlyLocally(boolean isCardSavedOnlyLocally) {
        this.isCardSavedOnlyLocally = isCardSavedOnlyLocally;
    }

    public void setTimeStampOfTokenization(long timeStampOfTokenization) {
        this.timeStampOfTokenization = timeStampOfTokenization;
    }

    public long getTimeStampOfTokenization() {
        return this.timeStampOfTokenization;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * true only for the stored value 1. setIsFavorite writes 1 or 0.
     */
    public boolean isFavorite() {
        return this.isFavorite == 1;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite ? 1 : 0;
    }

    /**
     * true only when validForPayment is exactly 1.
     */
    public boolean isValidForPayment() {
        return this.validForPayment == 1;
    }

    public void setValidForPayment(boolean validForPayment) {
        this.validForPayment = validForPayment ? 1 : 0;
    }

    public int getCardExpiryMonth() {
        return this.cardExpiryMonth;
    }

    public void setCardExpiryMonth(int cardExpiryMonth) {
        this.cardExpiryMonth = cardExpiryMonth;
    }

    public int getCardExpiryYear() {
        return this.cardExpiryYear;
    }

    public void setCardExpiryYear(int cardExpiryYear) {
        this.cardExpiryYear = cardExpiryYear;
    }

    public String getCvv() {
        return this.cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAllDigits() {
        return this.allDigits;
    }

    public void setAllDigits(String allDigits) {
        this.allDigits = allDigits;
    }

    /**
     * Despite the "is" prefix, this returns the stored int as it is, which is 1 by default.
     */
    public int isRetainCard() {
        return this.retainCard;
    }

    public void setRetainCard(int retainCard) {
        this.retainCard = retainCard;
    }

    public String getVault() {
        return this.vault;
    }

    public void setVault(String vault) {
        this.vault = vault;
    }

    public String getmAddedOn() {
        return this.mAddedOn;
    }

    public void setmAddedOn(String mAddedOn) {
        this.mAddedOn = mAddedOn;
    }

    public String getmLastUpdated() {
        return this.mLastUpdated;
    }

    public void setmLastUpdated(String mLastUpdated) {
        this.mLastUpdated = mLastUpdated;
    }

    public String getmStorageState() {
        return this.mStorageState;
    }

    public void setmStorageState(String mStorageState) {
        this.mStorageState = mStorageState;
    }

    public Long getmAuthValidation() {
        return this.mAuthValidation;
    }

    public void setmAuthValidation(Long mAuthValidation) {
        this.mAuthValidation = mAuthValidation;
    }

    public RvItemData getPopupData() {
        return this.popupData;
    }
}
