/*
 * Models one dine history timeline entry parsed by Gson: up to four text lines, stacked bottom
 * subtitles, a background colour, an image, a click action, and the users involved with a subtitle
 * for them. The users stay raw DineUserItem models, which ZDineUserItem.fromNetworkData can map
 * into list items.
 */
package com.library.zomato.ordering.dine.history

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.dine.commons.DineUserItem
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable

/**
 * Some property names differ from their JSON keys: vertical_bottom_items fills verticalSubtitles
 * and users fills userDataList. Every field may be null.
 */
data class DineTimelineItemData(
        @SerializedName("title") @Expose
        val title: TextData? = null,
        @SerializedName("subtitle") @Expose
        val subtitle: TextData? = null,
        @SerializedName("subtitle2") @Expose
        val subtitle2: TextData? = null,
        @SerializedName("subtitle3") @Expose
        val subtitle3: TextData? = null,
        @SerializedName("vertical_bottom_items") @Expose
        val verticalSubtitles: DineVerticalSubtitles? = null,
        @SerializedName("bg_color") @Expose
        val bgColor: ColorData? = null,
        @SerializedName("click_action") @Expose
        val clickAction: ActionItemData? = null,
        @SerializedName("image") @Expose
        val image: ImageData? = null,
        @SerializedName("users") @Expose
        val userDataList: List<DineUserItem>? = null,
        @SerializedName("users_subtitle") @Expose
        val userSubtitle: TextData? = null
) : Serializable
