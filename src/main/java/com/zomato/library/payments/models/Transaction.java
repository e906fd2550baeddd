/*
 * Gson mapping of a transaction object with five string fields, each bound to a snake_case JSON
 * key through @SerializedName. Fields have no initializers, so any key absent from the JSON leaves
 * its field null. GsonGenericAddCardResponse holds one of these as its transaction. The getters
 * and setters follow the field names, including the underscored response_message accessors.
 */
package com.zomato.library.payments.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Transaction implements Serializable {

    @SerializedName("track_id")
    @Expose
    public String trackID;

    @SerializedName("checkout_url")
    @Expose
    public String checkoutURL;

    @SerializedName("response_message")
    @Expose
    public String response_message;

    @SerializedName("transaction_token")
    @Expose
    public String transactionToken;

    @SerializedName("response_url")
    @Expose
    public String responseURL;

    public String getCheckoutURL() {
        return checkoutURL;
    }

    public String getResponseURL() {
        return responseURL;
    }

    public String getResponse_message() {
        return response_message;
    }

    public String getTrackID() {
        return trackID;
    }

    public String getTransactionToken() {
        return transactionToken;
    }

    public void setCheckoutURL(String checkoutURL) {
        this.checkoutURL = checkoutURL;
    }

    public void setResponseURL(String responseURL) {
        this.responseURL = responseURL;
    }

    public void setResponse_message(String response_message) {
        this.response_message = response_message;
    }

    public void setTrackID(String trackID) {
        this.trackID = trackID;
    }

    public void setTransactionToken(String transactionToken) {
        this.transactionToken = transactionToken;
    }
}
