/*
 * A button that can appear as a dine page section, with an image, a title and a click action. It
 * is parsed from JSON by Gson, and the image, title and click action can still be changed
 * afterwards.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable

/**
 * As a data class, equals and hashCode use all six fields, including the mutable ones. Changing
 * one of those after the button is in a hash-based collection makes it hard to find again.
 */
data class DineActionButton(
    @SerializedName("type")
    @Expose
    override val type: String? = null,
    @SerializedName("id")
    @Expose
    val id: Long? = null,
    @SerializedName("comparison_hash")
    @Expose
    val comparisonHash: String? = null,
    @SerializedName("image")
    @Expose
    var image: ImageData? = null,
    @SerializedName("title")
    @Expose
    var title: TextData? = null,
    @Expose
    @SerializedName("click_action")
    var clickAction: ActionItemData? = null
) : DinePageSection, Serializable
