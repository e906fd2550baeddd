/*
 * Unwraps the JSON object under the key response into TipsPaymentStatusResponse; it stays null
 * when that key is absent.
 */
package com.library.zomato.ordering.crystal.network.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TipsPaymentStatusResponseWrapper(
    @Expose @SerializedName("response") val response: TipsPaymentStatusResponse? = null
): Serializable
