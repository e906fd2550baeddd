/*
 * Holds one tip pill parsed from JSON by Gson: its label, a numeric selection flag and the action
 * to run when it is tapped, kept Serializable so it can travel whole.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * isSelected keeps the raw "selected" number from JSON, with no conversion to a boolean here, and
 * every field is null when its key is missing.
 */
data class DineTipPillData(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("selected") val isSelected: Int? = null,
        @Expose @SerializedName("click_action") val tipClickAction: ActionItemData? = null
) : Serializable
