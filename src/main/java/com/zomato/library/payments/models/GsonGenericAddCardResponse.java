/*
 * Gson mapping of an add-card response: the card_id, the user's default payment method and a
 * Transaction. The nested container maps the outer "response" key. When a key is absent from the
 * JSON, the field keeps its initializer: cardId stays 0 and transaction stays an empty
 * Transaction, while paymentMethodsDetails stays null. The @Expose marks matter only when Gson is
 * set to exclude fields without them.
 */
package com.zomato.library.payments.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.library.payments.paymentdetails.PaymentMethodsDetails;

import java.io.Serializable;

public class GsonGenericAddCardResponse extends GSONGenericResponseObject implements Serializable {

    @SerializedName("card_id")
    @Expose
    public int cardId = 0;

    @SerializedName("user_default_payment_method")
    @Expose
    public PaymentMethodsDetails paymentMethodsDetails;

    @SerializedName("transaction")
    @Expose
    public Transaction transaction = new Transaction();

    public int getCardId() {
        return cardId;
    }

    public PaymentMethodsDetails getPaymentMethodsDetails() {
        return paymentMethodsDetails;
    }

    public Transaction getTransaction() {
        return transaction;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setTransaction(Transaction transaction) {
        this.transaction = transaction;
    }

    /**
     * Top-level wrapper for the JSON. Starts with an empty response, so getAddCardResponse returns
     * that instance when the "response" key is absent.
     */
    public static class GsonGenericAddCardResponseContainer implements Serializable {

        @SerializedName("response")
        @Expose
        public GsonGenericAddCardResponse addCardResponse = new GsonGenericAddCardResponse();

        public GsonGenericAddCardResponse getAddCardResponse() {
            return addCardResponse;
        }

        public void setAddCardResponse(GsonGenericAddCardResponse addCardResponse) {
            this.addCardResponse = addCardResponse;
        }

    }

}
