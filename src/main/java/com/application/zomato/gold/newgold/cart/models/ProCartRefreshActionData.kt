/*
 * Gson payload with a plan id and an amount, both nullable strings kept just as received.
 */
package com.application.zomato.gold.newgold.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ProCartRefreshActionData(
    @Expose @SerializedName("plan_id") val planId: String?,
    @Expose @SerializedName("amount") val amount: String?
) : Serializable
