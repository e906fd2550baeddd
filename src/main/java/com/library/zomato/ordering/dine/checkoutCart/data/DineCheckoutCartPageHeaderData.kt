/*
 * Gson model for the page header, with an optional title and subtitle as TextData, each null by
 * default so a missing key leaves it null.
 */
package com.library.zomato.ordering.dine.checkoutCart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class DineCheckoutCartPageHeaderData(
    @SerializedName("title") @Expose val pageTitle: TextData? = null,
    @SerializedName("subtitle") @Expose val pageSubtitle: TextData? = null,

    ): Serializable
