/*
 * Gson-mapped content of the cart's right button: texts, a click action and a disabled flag, on a
 * class that extends BaseTrackingData.
 */
package com.library.zomato.ordering.menucart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData

import java.io.Serializable

/**
 * JSON keys don't match the property names: "title" and "subtitle" fill leftTitle and
 * leftSubtitle, while "subtitle2" fills rightTitle.
 */
data class CartButtonRightButtonData(
        @Expose
        @SerializedName("title")
        val leftTitle: TextData? = null,
        @Expose
        @SerializedName("subtitle")
        val leftSubtitle: TextData? = null,
        @Expose
        @SerializedName("subtitle2")
        val rightTitle: TextData? = null,
        @Expose
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null,
        @Expose
        @SerializedName("is_disabled")
        val isDisabled: Boolean? = null
) : BaseTrackingData(), Serializable
