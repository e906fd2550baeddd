/*
 * Gson model for a wallet recharge reply, with checkout and response URLs, a status, a message and
 * a reauthorize flag. A container reads it from the "response" key.
 */
package com.zomato.library.payments.wallets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WalletRechargeResponse implements Serializable {

    /**
     * The string fields default to empty strings, so an absent key reads as "" rather than null.
     */
    @Expose
    @SerializedName ("checkout_url")
    public String checkoutUrl = "";

    @Expose
    @SerializedName ("response_url")
    public String responseUrl = "";

    /**
     * Kept as text. isReauthorize lowercases it before comparing with "true", so "TRUE" counts and
     * any other text is false.
     */
    @Expose
    @SerializedName ("reauthorize")
    public String reauthorize = "false";

    @Expose
    @SerializedName ("status")
    public String status = "";

    @Expose
    @SerializedName ("message")
    public String message = "";

    public String getCheckoutUrl () {
        return checkoutUrl;
    }

    public String getMessage () {
        return message;
    }

    public String getResponseUrl () {
        return responseUrl;
    }

    public String getStatus () {
        return status;
    }

    public boolean isReauthorize () {
        if (reauthorize.toLowerCase().equals("true")) {
            return true;
        }
        return false;
    }

    public void setCheckoutUrl (String checkoutUrl) {
        this.checkoutUrl = checkoutUrl;
    }

    public void setMessage (String message) {
        this.message = message;
    }

    /**
     * Writes the flag back as "true" or "false" text, which isReauthorize reads the same way.
     */
    public void setReauthorize (boolean reauthorized) {
        if (reauthorized) {
            this.reauthorize = "true";
        } else {
            this.reauthorize = "false";
        }
    }

    public void setResponseUrl (String responseUrl) {
        this.responseUrl = responseUrl;
    }

    public void setStatus (String status) {
        this.status = status;
    }

    public static class WalletRechargeResponseContainer implements Serializable {

        @Expose
        @SerializedName ("response")
        public WalletRechargeResponse rechargeResponse;

        /**
         * Starts with an empty response, so getRechargeResponse is non-null unless null is set or
         * deserialized.
         */
        public WalletRechargeResponseContainer () {
            rechargeResponse = new WalletRechargeResponse();
        }

        public WalletRechargeResponse getRechargeResponse () {
            return rechargeResponse;
        }

        public void setRechargeResponse (WalletRechargeResponse rechargeResponse) {
            this.rechargeResponse = rechargeResponse;
        }
    }
}
