/*
 * Gson model of the floating pill as it is received: texts, icon, click action, border color, and
 * separate collapsed and expanded color configs, plus tracking fields from BaseTrackingData.
 * ZFloatingPillWidgetData.create converts it into the view model that FloatingPillView displays.
 */
package com.zomato.ui.lib.organisms.snippets.floatingwidget

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import java.io.Serializable

data class FloatingPillWidget(
    @Expose
    @SerializedName("title")
    val title: TextData?,
    @Expose
    @SerializedName("subtitle1")
    val subtitle: TextData?,
    @Expose
    @SerializedName("icon")
    val icon: IconData?,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData?,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData?,
    @Expose
    @SerializedName("collapsed_config")
    val collapsedConfig: Config?,
    @Expose
    @SerializedName("expanded_config")
    val expandedConfig: Config?
) : BaseTrackingData(), Serializable
