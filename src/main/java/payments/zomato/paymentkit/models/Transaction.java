/*
 * Holds the transaction part of an add-card reply as five strings mapped from JSON keys: a
 * checkout URL, a response URL, a response message, a tracking id and a transaction token. The
 * class has no explicit constructor and no initializers. Every field therefore stays null until
 * Gson or a setter fills it.
 */
package payments.zomato.paymentkit.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Transaction implements Serializable {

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
