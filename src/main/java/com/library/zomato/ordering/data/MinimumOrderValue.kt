/*
 * A minimum order rule read from JSON: the amount, acceptance below it, checkout button disabling,
 * a snackbar and included charges.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The two Boolean flags default to false; the other three fields have no defaults and must be
 * given.
 */
data class MinimumOrderValue(
    @SerializedName("min_order_amount")
    @Expose
    val minimumOrderAmount: Double?,

    @SerializedName("accept_below_min_order")
    @Expose
    val acceptBelowMinOrder: Boolean? = false,

    @SerializedName("disable_menu_checkout_button")
    @Expose
    val disableCheckoutButton: Boolean? = false,

    @SerializedName("snack_bar")
    @Expose
    val snackbar: SnackbarMovData?,

    @SerializedName("included_charges")
    @Expose
    val includedCharges: List<String>?
) : Serializable
