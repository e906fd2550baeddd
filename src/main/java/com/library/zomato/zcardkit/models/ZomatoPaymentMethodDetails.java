/*
 * JSON wrapper for payment method details. It carries the user's preferred payment under
 * "user_preferred_payment", and that object in turn leads to the default card.
 */
package com.library.zomato.zcardkit.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZomatoPaymentMethodDetails implements Serializable {
    @Expose
    @SerializedName("user_preferred_payment")
    private ZomatoUserPreferredPayment userPreferredPayment;

    public void setUserPreferredPayment(ZomatoUserPreferredPayment zomatoUserPreferredPayment) {
        this.userPreferredPayment = zomatoUserPreferredPayment;
    }

    public ZomatoUserPreferredPayment getUserPreferredPayment() {
        return this.userPreferredPayment;
    }
}
