/*
 * Describes how a cart page refresh should run: whether to show a partial loader, and extra
 * postback parameters as one string.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Nullable Boolean, so a missing key stays null rather than false.
 */
data class CartRefreshPageData(
    @Expose @SerializedName("show_partial_loader") val showPartialLoader: Boolean? = null,
    @Expose @SerializedName("additional_postback_params") val additionalPostbackParams: String? = null
) : Serializable
