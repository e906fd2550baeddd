/*
 * Carries a title, a list of top items, a list of user items and a button, all read from JSON by
 * Gson.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable

/**
 * topItems reads the top_items key, and the other properties read keys matching their names; an
 * absent list stays null, not empty.
 */
data class DinePaymentPaymentPendingUserInfo(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("top_items")
    @Expose
    val topItems: List<DinePaymentHeaderResBillInfoItem>? = null,
    @SerializedName("items")
    @Expose
    val items: List<DineUserItem>? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null): Serializable
