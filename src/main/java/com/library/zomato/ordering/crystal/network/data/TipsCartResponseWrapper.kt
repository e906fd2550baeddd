/*
 * Serializable envelope whose "response" JSON field holds the TipsCartResponse, which is null if
 * not set.
 */
package com.library.zomato.ordering.crystal.network.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TipsCartResponseWrapper(
        @Expose @SerializedName("response")
        var tipsCartResponse: TipsCartResponse? = null
): Serializable
