/*
 * Bank model filled by Gson through the @SerializedName keys and Serializable, so it can travel in
 * an Intent extra. Besides id, name, code, status and display colours, it holds optional popup
 * data. The popup getters turn missing values into fallbacks: an empty title, an empty message,
 * and the localized ok and cancel strings. Container wraps a bank under the "bank" key and sets
 * its method type to BANK on every read.
 */
package com.zomato.library.payments.banks;

import android.text.TextUtils;

import app.payments.banks.model.BankListener;
import app.utils.ResourceHelper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.library.payments.R;
import com.zomato.library.payments.paymentmethods.model.data.PaymentMethodType;
import com.zomato.library.payments.paymentmethods.model.data.PopupData;

import java.io.Serializable;

public class ZBank implements Serializable, BankListener {
    /**
     * Has no JSON key; it is set by the constructor, by setMethodType, or by Container.getBank.
     */
    private PaymentMethodType methodType = PaymentMethodType.BANK;
    @SerializedName("bank")
    @Expose
    private ZBank mBank;
    @SerializedName("subtitle_color")
    @Expose
    private String mSubtitleColor;
    @SerializedName("description_color")
    @Expose
    private String mDescriptionColor;
    @SerializedName("offer_text")
    @Expose
    private String mOfferText;
    @SerializedName("offer_text_color")
    @Expose
    private String mOfferTextColor;
    @SerializedName("last_updated")
    @Expose
    private String mLastUpdated;

    public String getSubtitleColor() {
        return this.mSubtitleColor;
    }

    public String getDescriptionColor() {
        return this.mDescriptionColor;
    }

    public String getmOfferText() {
        return this.mOfferText;
    }

    public String getmOfferTextColor() {
        return this.mOfferTextColor;
    }

    public String getmLastUpdated() {
        return this.mLastUpdated;
    }

    public ZBank getmBank() {
        return this.mBank;
    }

    public void setmBank(ZBank mBank) {
        this.mBank = mBank;
    }

    public void setmLastUpdated(String mLastUpdated) {
        this.mLastUpdated = mLastUpdated;
    }

    public void setmOfferText(String mOfferText) {
        this.mOfferText = mOfferText;
    }

    public void setmOfferTextColor(String mOfferTextColor) {
        this.mOfferTextColor = mOfferTextColor;
    }

    @SerializedName("featured")
    @Expose
    public int featured = 0;

    @SerializedName("img_url")
    @Expose
    public String imageUrl;

    @SerializedName("bank_name")
    @Expose
    public String name = "";

    @SerializedName("bank_id")
    @Expose
    public int id = 0;

    @SerializedName("bank_code")
    @Expose
    public String code = "";

    @SerializedName("status")
    @Expose
    public int status = 0;
    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("popup_data")
    @Expose
    private PopupData popupData;

    /**
     * Selection state with no JSON key, changed only through setIsSelected.
     */
    public boolean isSelected;


    /**
     * The only constructor; callers must choose the payment method type.
     */
    public ZBank(PaymentMethodType methodType) {
        this.methodType = methodType;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getFeatured() {
        return this.featured;
    }

    public void setFeatured(int featured) {
        this.featured = featured;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getDescription() {
        return this.description;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setIsSelected(boolean selected) {
        this.isSelected = selected;
    }

    public PopupData getPopupData() {
        return this.popupData;
    }

    public void setPopupData(PopupData popupData) {
        this.popupData = popupData;
    }

    public String getPopUpTitle() {
        // Returns the popup title, or "" when there is no popup or its title is null or empty.
        return this.popupData != null && !TextUtils.isEmpty(this.popupData.getTitle()) ? this.popupData.getTitle() : "";
    }

    public String getDialogText() {
        String text = "";
        if (this.popupData != null && !TextUtils.isEmpty(this.popupData.getMessage())) {
            // A message gets a trailing newline, so "Try again" becomes "Try again\n"; with no
            // popup or an empty message the result is "".
            text = this.popupData.getMessage() + "\n";
        }
        return text;
    }

    public String getPositivePopupText() {
        // Uses the popup's continue title when it is set, and otherwise the localized ok string.
        return (this.popupData == null || TextUtils.isEmpty(this.popupData.getContinueTitle())) ? ResourceHelper.getString(R.string.ok) : this.popupData.getContinueTitle();
    }

    public String getNegativePopupText() {
        // Falls back to the localized cancel string when there is no popup or no close title.
        return (this.popupData == null || TextUtils.isEmpty(this.popupData.getCloseTitle())) ? ResourceHelper.getString(R.string.cancel) : this.popupData.getCloseTitle();
    }

    public PaymentMethodType getMethodType() {
        return this.methodType;
    }

    public void setMethodType(PaymentMethodType methodType) {
        this.methodType = methodType;
    }

    public static class Container implements Serializable {
        @SerializedName("bank")
        @Expose
        private ZBank bank = new ZBank(PaymentMethodType.BANK);

        public ZBank getBank() {
            // Overwrites whatever type was parsed or set, so every bank read through a container
            // reports BANK.
            this.bank.setMethodType(PaymentMethodType.BANK);
            return this.bank;
        }

        public void setBank(ZBank bank) {
            this.bank = bank;
        }
    }
}
