/*
 * An ActionData payload that carries a tip amount; the amount stays null when the JSON has no
 * amount key.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionData

import java.io.Serializable

data class DineAddTipActionData(
    @SerializedName("amount")
    @Expose
    val amount: Double? = null
) : ActionData, Serializable
