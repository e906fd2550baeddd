/*
 * Wraps the cart page payload in an outer JSON envelope, pairing the nested response with a
 * nullable status string and message.
 */
package com.application.zomato.ralrerio.cartPage.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RalreRioResponseContainer(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("response") val response: RalreRioCartPageData? = null,
) : Serializable
