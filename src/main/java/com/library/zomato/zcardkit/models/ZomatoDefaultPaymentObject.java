/*
 * JSON wrapper that holds the card chosen as the default payment under the "card" key.
 */
package com.library.zomato.zcardkit.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZomatoDefaultPaymentObject implements Serializable {
    /**
     * Equal to the JSON key used for the card field below.
     */
    public static final String CARD = "card";
    @Expose
    @SerializedName("card")
    private ZomatoCard card;

    public void setCard(ZomatoCard zomatoCard) {
        this.card = zomatoCard;
    }

    public ZomatoCard getCard() {
        return this.card;
    }
}
