/*
 * Holds the contents of a marker's info window, parsed from JSON: left icon, title, subtitle,
 * background colour and click action. It is Serializable, and it carries BaseTrackingData state.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import app.ui.recycler.decor.BackgroundColorItem
import java.io.Serializable

/**
 * The subtitle is read from the JSON key subtitle1. bgColor is var because it overrides the
 * BackgroundColorItem property.
 */
data class MarkerInfoWindowData(
    @Expose @SerializedName("left_icon") val leftIcon: IconData?,
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("subtitle1") val subtitle: TextData?,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData?,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData?
): BaseTrackingData(), Serializable, BackgroundColorItem
