/*
 * One button of an action sheet with a title, subtitle, icon and click action. It inherits
 * tracking data from BaseTrackingData and is marked as UniversalRvData. clickAction and icon are
 * var, so they can be replaced after parsing.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ActionSheetButtonData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null,
    @SerializedName("icon")
    @Expose
    var icon: IconData? = null
) : BaseTrackingData(), UniversalRvData
