/*
 * Describes a settlement-options section of the dine checkout cart, read from JSON through Gson: a
 * title, subtitle, checkbox and a list of DineUserItem entries, usable as a DinePageSection and
 * Identifiable.
 */
package com.library.zomato.ordering.dine.commons

import app.ui.snippet.listener.Identifiable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.checkbox.CheckBoxData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * Unlike the other fields, type is a var and can be reassigned after parsing; the items key fills
 * usersList, and multiSelectKey holds the multi_select_key string.
 */
data class DineCheckoutCartSettlementOptions(
    @Expose @SerializedName("type")  override var type: String? = null,
    @Expose @SerializedName("identifier") override val id: String? = null,
    @Expose @SerializedName("title") val settlementOptionsTitle: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("checkbox") val checkBox: CheckBoxData? = null,
    @Expose @SerializedName("items") val usersList: List<DineUserItem>? = null,
    @Expose @SerializedName("multi_select_key") val multiSelectKey: String? = null,
) : Serializable, DinePageSection, Identifiable
