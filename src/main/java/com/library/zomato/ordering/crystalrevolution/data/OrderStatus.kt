/*
 * Lists the order statuses Gson can read for OrderDetails.status, each bound by @SerializedName to
 * its identical uppercase string.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class OrderStatus(value: String) : Serializable {
    @Expose
    @SerializedName("PLACED")
    PLACED("PLACED"),
    @Expose
    @SerializedName("PAYMENT_INCOMPLETE")
    PAYMENT_INCOMPLETE("PAYMENT_INCOMPLETE"),
    @Expose
    @SerializedName("PLACED_CALLING_RESTAURANT")
    PLACED_CALLING_RESTAURANT("PLACED_CALLING_RESTAURANT"),
    @Expose
    @SerializedName("RUNNR_PLACING_ORDER")
    RUNNR_PLACING_ORDER("RUNNR_PLACING_ORDER"),
    @Expose
    @SerializedName("CONFIRMED")
    CONFIRMED("CONFIRMED"),
    @Expose
    @SerializedName("IN_KITCHEN")
    IN_KITCHEN("IN_KITCHEN"),

    /**
     * The IN_KITCHEN_RIDER_ constants are separate values from IN_KITCHEN, so a check for
     * IN_KITCHEN alone never matches them.
     */
    @Expose
    @SerializedName("IN_KITCHEN_RIDER_NOT_ASSIGNED")
    IN_KITCHEN_RIDER_NOT_ASSIGNED("IN_KITCHEN_RIDER_NOT_ASSIGNED"),

    @Expose
    @SerializedName("IN_KITCHEN_RIDER_ASSIGNED")
    IN_KITCHEN_RIDER_ASSIGNED("IN_KITCHEN_RIDER_ASSIGNED"),

    @Expose
    @SerializedName("IN_KITCHEN_RIDER_ARRIVED")
    IN_KITCHEN_RIDER_ARRIVED("IN_KITCHEN_RIDER_ARRIVED"),

    @Expose
    @SerializedName("ON_THE_WAY")
    ON_THE_WAY("ON_THE_WAY"),

    @Expose
    @SerializedName("DELIVERED")
    DELIVERED("DELIVERED"),

    @Expose
    @SerializedName("REJECTED")
    REJECTED("REJECTED"),
}
