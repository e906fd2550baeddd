/*
 * Gson model of a bank offer: a header block, a header title and text items, each nullable with a
 * null default.
 */
package com.library.zomato.ordering.home.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionData
import com.zomato.ui.lib.data.text.TextData

/**
 * As an ActionData, it can travel wherever an action payload is expected.
 */
data class BankOfferData(
        @Expose @SerializedName("header_data")
        val headerData: BankPromoHeaderData? = null,
        @Expose @SerializedName("header_title")
        val headerTitle: TextData? = null,
        @Expose @SerializedName("items")
        val items: List<TextData>? = null
) : ActionData
