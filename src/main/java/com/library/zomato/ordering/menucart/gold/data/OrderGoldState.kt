/*
 * Holds the gold membership state for the menu cart as parsed by Gson, with optional fab, snackbar
 * and card data and two error messages, each read from its own JSON key.
 */
package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null; savePrice alone has no Expose or SerializedName, so a Gson that
 * requires Expose leaves it unset.
 */
data class OrderGoldState(@Expose @SerializedName("fab") val fabData: GoldFabData? = null,
                     @Expose @SerializedName("snackbar") val snackBarData: GoldSnackBarData? = null,
                     @Expose @SerializedName("card") var cardData: GoldCardData? = null,
                     @Expose @SerializedName("incomplete_cart_error_message") var incompleteCartMessage: String? = null,
                     @Expose @SerializedName("min_order_error_message") val minOrderRequirementMessage: String? = null,
                     var savePrice: String? = null)
