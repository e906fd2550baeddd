/*
 * Gson and Serializable model of transaction details: checkout and response URLs, a response
 * message, a track id and a transaction token. Each field is public and also has a getter and
 * setter, so either route reads the same value. Every field stays null until it is set from JSON
 * or by a setter, and no field has a default.
 */
package com.library.zomato.zcardkit.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZomatoTransaction implements Serializable {
    @Expose
    @SerializedName("checkout_url")
    public String checkoutURL;
    @Expose
    @SerializedName("response_url")
    public String responseURL;
    @Expose
    @SerializedName("response_message")
    public String response_message;
    @Expose
    @SerializedName("track_id")
    public String trackID;
    @Expose
    @SerializedName("transaction_token")
    public String transactionToken;

    public String getCheckoutURL() {
        return this.checkoutURL;
    }

    public void setCheckoutURL(String checkoutURL) {
        this.checkoutURL = checkoutURL;
    }

    public String getResponseURL() {
        return this.responseURL;
    }

    public void setResponseURL(String responseURL) {
        this.responseURL = responseURL;
    }

    public String getTrackID() {
        return this.trackID;
    }

    public void setTrackID(String trackID) {
        this.trackID = trackID;
    }

    public String getTransactionToken() {
        return this.transactionToken;
    }

    public void setTransactionToken(String transactionToken) {
        this.transactionToken = transactionToken;
    }

    public String getResponse_message() {
        return this.response_message;
    }

    public void setResponse_message(String response_message) {
        this.response_message = response_message;
    }
}
