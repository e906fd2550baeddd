/*
 * Describes a tip section of a dine page as parsed by Gson: title, subtitle, a tip config, a list
 * of tip pills, a clear button and a click action shared by its items. It fills the type and id
 * members required by DinePageSection and Identifiable straight from the JSON "type" and
 * "identifier" keys.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import app.ui.snippet.listener.Identifiable
import java.io.Serializable

/**
 * id is the only var, so it can be reassigned after parsing; all other fields are fixed, and each
 * defaults to null when its key is absent.
 */
data class DineTipSection(
        @Expose @SerializedName("type") override val type: String? = null,
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("tip_config") val tipConfig:DineTipConfig? = null,
        @Expose @SerializedName("click_action") val commonTipItemTapClickAction:ActionItemData? = null,
        @Expose @SerializedName("items") val items: List<DineTipPillData>? = null,
        @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
        @Expose @SerializedName("button") val clearButtonData: ButtonData? = null,
        @Expose @SerializedName("identifier") override var id: String? = null
): DinePageSection, Serializable, Identifiable
