/*
 * Holds one payment method that Gson fills from the server's JSON, each field under its serialized
 * key, for the payment list to show and change. The category type is worked out from the raw
 * category string on each call, not stored. The popup getters turn the optional popupData into
 * ready dialog texts, falling back to an empty title or message, or to the app's ok and cancel
 * labels, so callers do not check popupData themselves. As a BankListener it reports one fixed
 * method type, whatever its type string or category.
 */
package com.zomato.library.payments.paymentmethods.model.data;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.library.payments.R;
import com.zomato.library.payments.models.PaymentCategoryType;
import com.zomato.library.payments.wallets.ZWallet;

import java.io.Serializable;

import app.payments.banks.model.BankListener;
import app.utils.ResourceHelper;

/**
 * One payment method of a payment category (a wallet, UPI app, pay later or cash option): what the
 * list shows for it, its status, the wallet linked to it and its confirmation popup.
 */
public class Subtype implements Serializable, BankListener {
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("display_text")
    @Expose
    private String displayText;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    @SerializedName("subtitle_color")
    @Expose
    private String mSubtitleColor;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("description_color")
    @Expose
    private String mDescriptionColor;
    /**
     * The status is kept as the raw int the server sends, and the class itself does not interpret
     * it; when the key is missing, Gson leaves it at 0.
     */
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("payment_category")
    @Expose
    private String paymentCategory;
    @SerializedName("linked_wallet")
    @Expose
    private ZWallet linkedWallet;
    /**
     * This is an int flag as sent, not a boolean, and it stays 0 when the key is missing.
     */
    @SerializedName("recharge_available")
    @Expose
    private int rechargeAvailable;
    @SerializedName("popup_data")
    @Expose
    private PopupData popupData;

    public String getType() {
        return this.type;
    }

    public String getDisplayText() {
        return this.displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitleColor() {
        return this.mSubtitleColor;
    }

    /**
     * The colour setters keep the field's m prefix while their getters drop it, so callers must
     * use these exact names.
     */
    public void setmSubtitleColor(String subtitleColor) {
        this.mSubtitleColor = subtitleColor;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptionColor() {
        return this.mDescriptionColor;
    }

    public void setmDescriptionColor(String descriptionColor) {
        this.mDescriptionColor = descriptionColor;
    }

    public int getStatus() {
        return this.status;
    }

    public String getPaymentCategory() {
        return this.paymentCategory;
    }

    /**
     * The category type that paymentCategory names; null when it names none.
     */
    public PaymentCategoryType getPaymentCategoryType() {
        // Nothing is cached here, so each call maps the stored string again, and paymentCategory
        // has no setter that could change the result.
        return PaymentCategoryType.fromCategory(this.paymentCategory);
    }

    public ZWallet getLinkedWallet() {
        return this.linkedWallet;
    }

    public int getRechargeAvailable() {
        return this.rechargeAvailable;
    }

    public PopupData getPopupData() {
        return this.popupData;
    }

    public void setPopupData(PopupData popupData) {
        this.popupData = popupData;
    }

    public String getPopUpTitle() {
        // With popupData null, or with a null or empty title, the result is "" instead of null.
        return this.popupData != null && !TextUtils.isEmpty(this.popupData.getTitle()) ? this.popupData.getTitle() : "";
    }

    public String getDialogText() {
        // A non-empty message gets a line break appended, so "Pay on delivery?" comes back as "Pay
        // on delivery?\n", while a missing one gives "".
        return this.popupData != null && !TextUtils.isEmpty(this.popupData.getMessage()) ? this.popupData.getMessage() + "\n" : "";
    }

    public String getPositivePopupText() {
        // When the server sends no continue text, the button falls back to the app's R.string.ok
        // label.
        return this.popupData != null && !TextUtils.isEmpty(this.popupData.getContinueTitle()) ? this.popupData.getContinueTitle() : ResourceHelper.getString(R.string.ok);
    }

    public String getNegativePopupText() {
        // When the server sends no close text, the button falls back to the app's R.string.cancel
        // label.
        return this.popupData != null && !TextUtils.isEmpty(this.popupData.getCloseTitle()) ? this.popupData.getCloseTitle() : ResourceHelper.getString(R.string.cancel);
    }

    /** A subtype is a generic method of its category (pay later, cash and the like). */
    @Override
    public PaymentMethodType getMethodType() {
        // This is a constant, so wallets, UPI apps and cash all report GENERIC through this
        // method.
        return PaymentMethodType.GENERIC;
    }
}
