/*
 * Models one user entry read from JSON by Gson, with an id, title, subtitle, image, selection and
 * enabled flags and a click action, and is Serializable so it can be passed whole.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * isEnabled is the only var, so its enabled state can change in place after parsing while the rest
 * stays fixed; both flags are nullable Ints taken as-is from JSON.
 */
data class DineUserItem(
        @Expose
        @SerializedName("id")
        val id: String? = null,
        @Expose
        @SerializedName("title")
        val title: TextData? = null,
        @Expose
        @SerializedName("subtitle")
        val subtitle: TextData? = null,
        @Expose
        @SerializedName("image")
        val image: ImageData? = null,
        @Expose
        @SerializedName("is_selected")
        val isSelected: Int? = null,
        @Expose
        @SerializedName("enabled")
        var isEnabled: Int? = null,
        @Expose
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null
): Serializable
