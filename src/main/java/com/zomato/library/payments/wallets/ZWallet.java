/*
 * Holds one wallet's data as read by Gson: balance, currency and its placement, display text, ids,
 * recharge limit, image, vault, storage state, contact details and optional popup texts. Several
 * getters turn raw fields into display values, such as the balance string, the parsed max recharge
 * amount and popup button labels with string-resource fallbacks. As a BankListener it always
 * reports PaymentMethodType.WALLET. The nested Container reads one wallet from a "wallet" key.
 */
package com.zomato.library.payments.wallets;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.library.payments.R;
import com.zomato.library.payments.paymentmethods.model.data.PaymentMethodType;
import com.zomato.library.payments.paymentmethods.model.data.PopupData;

import app.payments.banks.model.BankListener;
import app.utils.ResourceHelper;

import java.io.Serializable;
import java.text.DecimalFormat;

public class ZWallet implements Serializable, BankListener {
    public static final String TYPE_ZOMATO_CREDITS = "self";
    /**
     * One static formatter shared by every wallet. It prints at most two decimals and drops
     * trailing zeros, so 12.5 prints "12.5", 12.0 prints "12" and 12.346 prints "12.35".
     */
    public static DecimalFormat amountFormat = new DecimalFormat("0.##");
    public boolean isSelected;
    @Expose
    @SerializedName ("balance")
    public double balance = 0;
    @Expose
    @SerializedName ("currency")
    public String wallet_currency = "";
    @Expose
    @SerializedName ("display_text")
    public String displayText = "";
    @Expose
    @SerializedName ("user_id")
    public int user_id = 0;
    @Expose
    @SerializedName ("country_id")
    public int country_id = 0;
    @Expose
    @SerializedName ("last_updated")
    public String wallet_last_updated = "";
    @Expose
    @SerializedName ("balance_display")
    public String balance_display = "";
    @Expose
    @SerializedName ("type")
    public String type = "";
    /**
     * Stored as text; getMaxRechargeAmount parses it on each call.
     */
    @Expose
    @SerializedName ("max_recharge_amount")
    public String maxRechargeAmount = "";
    @Expose
    @SerializedName ("img_url")
    public String walletImage = "";
    /**
     * isCurrencySuffix is true only for exactly "suffix". The default "prefix", null or any other
     * value puts the currency in front.
     */
    @Expose
    @SerializedName ("affix")
    public String affix = "prefix";

    @Expose
    @SerializedName ("vault")
    public String vault = "";

    @SerializedName ("popup_data")
    @Expose
    private PopupData popupData;

    @Expose
    @SerializedName ("storage_state")
    public String storage_state = "";
    /**
     * rechargedAmount, rechargeAvailable and the description and subtitle fields below carry no
     * JSON annotations and are filled through their setters.
     */
    private double rechargedAmount = 0.0;
    private int rechargeAvailable;
    @Expose
    @SerializedName ("wallet_id")
    public int wallet_id = 0;
    /**
     * Defaults to 1 when the reply has no status.
     */
    @Expose
    @SerializedName ("status")
    private int status = 1;
    @Expose
    @SerializedName ("country_isd_code")
    private Long mCountryIsdCode;
    @Expose
    @SerializedName ("phone")
    private String mPhone;
    @Expose
    @SerializedName ("email")
    private String mEmail;
    @Expose
    @SerializedName ("wallet_type")
    private String mWalletType;
    private String description;
    private String descriptionColor;
    private String subtitle;
    private String subtitleColor;

    public double getBalance () {
        return balance;
    }

    /**
     * Builds the text from currency and balance on each call and ignores the balance_display
     * field. For example, currency "$" with balance 250.5 gives "$250.5", and 100.0 gives "$100".
     */
    public String getBalance_display () {
        return wallet_currency + amountFormat.format(balance);
    }

    public int getCountry_id () {
        return country_id;
    }

    public String getDescription () {
        return description;
    }

    public String getDescriptionColor() {
        return descriptionColor;
    }

    /**
     * Returns the popup message followed by a newline, or an empty string when there is no popup
     * or its message is empty.
     */
    public String getDialogText () {
        if (popupData != null && !TextUtils.isEmpty(popupData.getMessage())) {
            return popupData.getMessage() + "\n";
        }
        return "";
    }

    public String getDisplayText () {
        return displayText;
    }

    /**
     * Empty, non-numeric or null text returns 0 instead of throwing: "500" gives 500.0, while ""
     * and "abc" give 0.
     */
    public double getMaxRechargeAmount () {
        try {
            return Double.parseDouble(maxRechargeAmount);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * Always WALLET, whatever the type field holds.
     */
    @Override
    public PaymentMethodType getMethodType () {
        return PaymentMethodType.WALLET;
    }

    public String getNegativePopupText () {
        // Falls back to the localized cancel string when there is no popup or no close title.
        if (popupData != null && !TextUtils.isEmpty(popupData.getCloseTitle())) {
            return popupData.getCloseTitle();
        }
        return ResourceHelper.getString(R.string.cancel);
    }

    /**
     * Empty string when there is no popup or its title is empty.
     */
    public String getPopUpTitle () {
        if (popupData != null && !TextUtils.isEmpty(popupData.getTitle())) {
            return popupData.getTitle();
        }
        return "";
    }

    public PopupData getPopupData () {
        return popupData;
    }

    /**
     * Uses the popup's continue title when present, otherwise the localized OK string.
     */
    public String getPositivePopupText () {
        if (popupData != null && !TextUtils.isEmpty(popupData.getContinueTitle())) {
            return popupData.getContinueTitle();
        }
        return ResourceHelper.getString(R.string.ok);
    }

    public int getRechargeAvailable () {
        return rechargeAvailable;
    }

    public double getRechargedAmount () {
        return rechargedAmount;
    }

    public int getStatus () {
        return status;
    }

    public String getStorage_state () {
        return storage_state;
    }

    public String getSubtitle () {
        return subtitle;
    }

    public String getSubtitleColor () {
        return subtitleColor;
    }

    public String getType () {
        return type;
    }

    public int getUser_id () {
        return user_id;
    }

    public String getVault () {
        return vault;
    }

    public String getWalletImage () {
        return walletImage;
    }

    public String getWallet_currency () {
        return wallet_currency;
    }

    public int getWallet_id () {
        return wallet_id;
    }

    public String getWallet_last_updated () {
        return wallet_last_updated;
    }

    public Long getmCountryIsdCode () {
        return mCountryIsdCode;
    }

    public String getmEmail () {
        return mEmail;
    }

    public String getmPhone () {
        return mPhone;
    }

    public String getmWalletType () {
        return mWalletType;
    }

    public boolean isCurrencySuffix () {
        if (affix != null && affix.equals("suffix")) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isSelected () {
        return isSelected;
    }

    public void setBalance (double balance) {
        this.balance = balance;
    }

    public void setBalance_display (String balance_display) {
        this.balance_display = balance_display;
    }

    public void setCountry_id (int country_id) {
        this.country_id = country_id;
    }

    public void setDescription (String description) {
        this.description = description;
    }

    public void setDescriptionColor(String descriptionColor) {
        this.descriptionColor = descriptionColor;
    }

    public void setDisplayText (String displayText) {
        this.displayText = displayText;
    }

    /**
     * Writes back only "suffix" or "prefix", so isCurrencySuffix returns exactly the flag passed
     * here.
     */
    public void setIsCurrencySuffix (boolean isSuffix) {
        if (isSuffix) {
            this.affix = "suffix";
        } else {
            this.affix = "prefix";
        }
    }

    public void setIsSelected (boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Stored through String.valueOf, so 500 becomes "500.0", which getMaxRechargeAmount parses
     * back to 500.0.
     */
    public void setMaxRechargeAmount (double maxAmount) {
        this.maxRechargeAmount = String.valueOf(maxAmount);
    }

    public void setPopupData (PopupData popupData) {
        this.popupData = popupData;
    }

    public void setRechargeAvailable (int rechargeAvailable) {
        this.rechargeAvailable = rechargeAvailable;
    }

    public void setRechargedAmount (double rechargedAmount) {
        this.rechargedAmount = rechargedAmount;
    }

    public void setStatus (int status) {
        this.status = status;
    }

    public void setStorage_state (String storage_state) {
        this.storage_state = storage_state;
    }

    public void setSubtitle (String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSubtitleColor (String subtitleColor) {
        this.subtitleColor = subtitleColor;
    }

    public void setType (String type) {
        this.type = type;
    }

    public void setUser_id (int user_id) {
        this.user_id = user_id;
    }

    public void setVault (String vault) {
        this.vault = vault;
    }

    public void setWalletImage (String walletImage) {
        this.walletImage = walletImage;
    }

    public void setWallet_currency (String wallet_currency) {
        this.wallet_currency = wallet_currency;
    }

    public void setWallet_id (int wallet_id) {
        this.wallet_id = wallet_id;
    }

    public void setWallet_last_updated (String wallet_last_updated) {
        this.wallet_last_updated = wallet_last_updated;
    }

    public void setmCountryIsdCode (Long mCountryIsdCode) {
        this.mCountryIsdCode = mCountryIsdCode;
    }

    public void setmEmail (String mEmail) {
        this.mEmail = mEmail;
    }

    public void setmPhone (String mPhone) {
        this.mPhone = mPhone;
    }

    public void setmWalletType (String mWalletType) {
        this.mWalletType = mWalletType;
    }

    /**
     * Has no constructor, so wallet is null until it is deserialized or set.
     */
    public static class Container implements Serializable {

        @Expose
        @SerializedName ("wallet")
        public ZWallet wallet;

        public ZWallet getWallet () {
            return wallet;
        }

        public void setWallet (ZWallet wallet) {
            this.wallet = wallet;
        }
    }
}
