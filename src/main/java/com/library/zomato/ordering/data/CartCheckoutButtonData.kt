/*
 * Checkout button content read from JSON. The top_view tag is stored as infoData and right_button
 * as rightButtonData. Both are mutable, null when absent, and Serializable.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.button.ButtonData
import java.io.Serializable

data class CartCheckoutButtonData(
    @SerializedName("top_view")
    @Expose
    var infoData: TagData? = null,

    @SerializedName("right_button")
    @Expose
    var rightButtonData: ButtonData? = null
) : Serializable
