/*
 * Gson model for a footer that holds only an optional title read from the title key.
 */
package com.library.zomato.ordering.order.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Suppress("unused")
data class FooterData(
        @Expose
        @SerializedName("title")
        var title: String? = null
)
