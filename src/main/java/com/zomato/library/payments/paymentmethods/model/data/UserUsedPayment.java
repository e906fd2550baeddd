package com.zomato.library.payments.paymentmethods.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.library.payments.banks.ZBank;
import com.zomato.library.payments.cards.ZCard;

import java.io.Serializable;

import payments.zomato.paymentkit.velsaren.dto.model.ZUPICollect;

/**
 * A method the user has paid with in a category: one of a bank, a card, a UPI app or a UPI
 * collect address is set.
 */
public class UserUsedPayment implements Serializable {
    @SerializedName("bank")
    @Expose
    private ZBank bank;

    @SerializedName("card")
    @Expose
    private ZCard card;

    @SerializedName("upi_option")
    @Expose
    private ZUpi upiOption;

    @SerializedName("collect_upi")
    @Expose
    private ZUPICollect collectUPI;

    public ZBank getBank() {
        return bank;
    }

    public ZCard getCard() {
        return card;
    }

    public ZUpi getUpiOption() {
        return upiOption;
    }

    public ZUPICollect getCollectUPI() {
        return collectUPI;
    }
}
