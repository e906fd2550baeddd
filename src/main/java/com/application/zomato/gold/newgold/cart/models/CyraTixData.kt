/*
 * Holds the status, message and nested response body of a cart reply.
 */
package com.application.zomato.gold.newgold.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The response field holds the cart page content, so callers must null-check it before reading it.
 */
class CyraTixData(
        @Expose @SerializedName("status") val status: String?,
        @Expose @SerializedName("message") val message: String?,
        @Expose @SerializedName("response") val response: CyraTixResponseContainer?
) : Serializable
