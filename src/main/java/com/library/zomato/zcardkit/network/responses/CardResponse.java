/*
 * Maps a Gson response that adds a user's default payment method, a transaction and a card id to
 * what GenericResponse holds. Gson fills each field from its JSON key, and only the card id can be
 * changed afterwards, through its setter.
 */
package com.library.zomato.zcardkit.network.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.zcardkit.models.ZomatoPaymentMethodDetails;
import com.library.zomato.zcardkit.models.ZomatoTransaction;

import java.io.Serializable;

public class CardResponse extends GenericResponse implements Serializable{

    @SerializedName("user_default_payment_method")
    @Expose
    private ZomatoPaymentMethodDetails paymentMethodsDetails;
    @Expose
    @SerializedName("transaction")
    public ZomatoTransaction transaction;

    /**
     * Stays 0 when the key is absent from the JSON.
     */
    @SerializedName("card_id")
    @Expose
    private int cardId;

    public int getCardId() {
        return cardId;
    }

    public ZomatoPaymentMethodDetails getPaymentMethodsDetails() {
        return paymentMethodsDetails;
    }

    public ZomatoTransaction getTransaction() {
        return transaction;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }
}
