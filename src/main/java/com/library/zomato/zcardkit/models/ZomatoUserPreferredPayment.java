/*
 * JSON holder for the default payment object. It has no setter, so only deserialization fills it,
 * and otherwise it stays null.
 */
package com.library.zomato.zcardkit.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZomatoUserPreferredPayment implements Serializable {
    @Expose
    @SerializedName("default_payment_object")
    private ZomatoDefaultPaymentObject defaultPaymentObject;

    public ZomatoDefaultPaymentObject getDefaultPaymentObject() {
        return this.defaultPaymentObject;
    }
}
