/*
 * Holds a user's referral data from JSON: title, message texts, share text, code, status, a
 * max-limit integer, and a nested "can_apply_promo" object with its own flag and message. The
 * outer class has flat getters and setters for the nested flag and message, which read and write
 * the canApplyPromoObj instance. Every string defaults to an empty string, every integer to 0, and
 * the nested object is created up front. Missing keys therefore leave usable defaults rather than
 * nulls.
 */
package com.zomato.library.payments.referral;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Referral implements Serializable {

    /**
     * The empty-string default survives when the JSON omits this key, because Gson builds the
     * object through the implicit no-arg constructor.
     */
    @SerializedName("referral_message_subtext")
    @Expose
    private String referralMessageSubtext = "";
    public String getReferralMessageSubtext() {
        return referralMessageSubtext;
    }

    public void setReferralMessageSubtext(String referralMessageSubtext) {
        this.referralMessageSubtext = referralMessageSubtext;
    }

    @SerializedName("referral_title")
    @Expose
    private String referralTitle = "";
    public String getReferralTitle() {
        return referralTitle;
    }

    public void setReferralTitle(String referralTitle) {
        this.referralTitle = referralTitle;
    }

    @SerializedName("referral_code")
    @Expose
    private String referralCode = "";
    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    /**
     * Kept as a raw integer with a default of 0. No boolean conversion is done here, so callers
     * decide what each value means.
     */
    @SerializedName("max_limit_exhausted")
    @Expose
    private int maxLimitExhausted = 0;
    public int getMaxLimitExhausted() {
        return maxLimitExhausted;
    }

    public void setMaxLimitExhausted(int max_limit_exhausted) {
        this.maxLimitExhausted = max_limit_exhausted;
    }

    /**
     * Static, so an instance can be created without an enclosing Referral object. Gson can
     * deserialize static nested classes like this one without extra setup.
     */
    public static class canApplyPromo implements Serializable {
        @SerializedName("flag")
        @Expose
        private int canApplyPromoFlag = 0;
        public int getCanApplyPromoFlag() {
            return canApplyPromoFlag;
        }

        public void setCanApplyPromoFlag(int flag) {
            this.canApplyPromoFlag = flag;
        }

        @SerializedName("message")
        @Expose
        private String canApplyPromoMessage = "";
        public String getCanApplyPromoMessage() {
            return canApplyPromoMessage;
        }

        public void setCanApplyPromoMessage(String message) {
            this.canApplyPromoMessage = message;
        }
    }

    /**
     * Created eagerly so the delegating accessors below have an object to work on when
     * "can_apply_promo" is missing. No setter replaces this field.
     */
    @SerializedName("can_apply_promo")
    @Expose
    private canApplyPromo canApplyPromoObj = new canApplyPromo();
    /**
     * Reads through the nested object instead of storing its own copy, so it reflects whatever the
     * JSON put there.
     */
    public int getCanApplyPromoFlag() {
        return canApplyPromoObj.getCanApplyPromoFlag();
    }

    /**
     * Changes the existing nested object in place rather than replacing it.
     */
    public void setCanApplyPromoFlag(int canApplyPromoFlag) {
        this.canApplyPromoObj.setCanApplyPromoFlag(canApplyPromoFlag);
    }

    public String getCanApplyPromoMessage() {
        return canApplyPromoObj.getCanApplyPromoMessage();
    }

    /**
     * Also writes into the same nested instance, so the flag and message stay together in one
     * object.
     */
    public void setCanApplyPromoMessage(String canApplyPromoMessage) {
        this.canApplyPromoObj.setCanApplyPromoMessage(canApplyPromoMessage);
    }

    @SerializedName("referral_message")
    @Expose
    private String referralMessage = "";
    public String getReferralMessage() {
        return referralMessage;
    }

    public void setReferralMessage(String message) {
        this.referralMessage = message;
    }

    @SerializedName("referral_detail_message")
    @Expose
    private String referralDetailMessage = "";
    public String getReferralDetailMessage() {
        return referralDetailMessage;
    }

    public void setReferralDetailMessage(String detail_message) {
        this.referralDetailMessage = detail_message;
    }

    @SerializedName("referral_share_message")
    @Expose
    private String referralShareMessage = "";
    public String getReferralShareMessage() {
        return referralShareMessage;
    }

    public void setReferralShareMessage(String share_message) {
        this.referralShareMessage = share_message;
    }

    @SerializedName("status")
    @Expose
    private String status = "";
    public String getStatus() {
        return status;
    }
    public void setStatus(String status) {
        this.status = status;
    }
}
