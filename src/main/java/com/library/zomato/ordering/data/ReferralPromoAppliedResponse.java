/*
 * Carries the outcome of applying a referral promo: a message and a status string bound from JSON.
 * Container unwraps the "response" key. setStatus writes the same two strings that isStatus reads.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Referral promo result; status has no default, so isStatus reports failure when the key is missing.
 */
public class ReferralPromoAppliedResponse implements Serializable {


    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("status")
    @Expose
    private String status;

    public String getMessage() {
        return message;
    }

    /**
     * Exact, case-sensitive match, so "Success" or "SUCCESS" gives false. Calling equals on the
     * literal means a null status returns false instead of throwing.
     */
    public boolean isStatus() {
        return "success".equals(status);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(boolean status) {
        if (status) {
            this.status = "success";
        } else {
            this.status = "failed";
        }
    }

    public static class Container implements Serializable{

        /**
         * Starts with a fresh response and has no setter, so only Gson replaces it. A missing key
         * leaves a default object.
         */
        @SerializedName("response")
        @Expose
        private ReferralPromoAppliedResponse referralPromoAppliedResponse = new ReferralPromoAppliedResponse();

        public ReferralPromoAppliedResponse getReferralPromoAppliedResponse() {
            return referralPromoAppliedResponse;
        }
    }
}
