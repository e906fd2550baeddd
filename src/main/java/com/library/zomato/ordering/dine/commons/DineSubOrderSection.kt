/*
 * Models one sub-order section of a dine page. Gson maps each JSON key onto a nullable field, so
 * an absent key leaves null. The class acts as a DinePageSection through its overridden type and
 * as Identifiable through its overridden id.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import app.ui.snippet.listener.Identifiable
import java.io.Serializable

/**
 * isExpanded is the only var, so a section's expanded state can be changed after parsing. The id
 * is read from either "id" or "identifier"; if both keys appear, Gson keeps the last one.
 */
data class DineSubOrderSection(
    @SerializedName("type") @Expose override val type: String? = null,
    @SerializedName("sub_order_id") @Expose val subOrderId: String? = null,
    @SerializedName("is_expanded") @Expose var isExpanded: Int? = null,
    @SerializedName("header") @Expose val headerData: DineSuborderHeader? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("dishes") @Expose val dishes: List<DineMenuSuborderDishData>? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("instructions") @Expose val instructions: TextData? = null,
    @SerializedName("id", alternate = ["identifier"]) @Expose override val id: String? = null
) : DinePageSection, Identifiable, Serializable
