/*
 * Describes a page section with a title, subtitle, button, background colour and DineUserItem
 * entries, read from JSON by Gson. It supplies the type property that DinePageSection requires.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable

/**
 * title and subtitle are var, so they can be replaced after parsing while the rest stay fixed; id
 * is a nullable Long, so an absent id gives null rather than zero.
 */
data class DinePaymentPendingUserSection(
    @SerializedName("type")
    @Expose
    override val type: String? = null,
    @SerializedName("id")
    @Expose
    val id: Long? = null,
    @SerializedName("title")
    @Expose
    var title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    var subtitle: TextData? = null,
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("items")
    @Expose
    val items: List<DineUserItem>? = null): DinePageSection, Serializable
