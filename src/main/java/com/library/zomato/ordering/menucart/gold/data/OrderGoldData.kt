/*
 * Models the gold block of an order payload parsed by Gson: state list, background color, discount
 * limits, starting state name and UI texts.
 */
package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import java.util.ArrayList

/**
 * Every parameter has a default, so absent keys leave maxDiscount and minOrderValue at 0 and
 * initialState empty; states, bgColor and initialState are var and can be replaced after parsing.
 */
data class OrderGoldData(
    @SerializedName("states")
    @Expose
    var states: ArrayList<OrderGoldStateData>? = null,

    @SerializedName("state_bg_color")
    @Expose
    var bgColor: ColorData? = null,

    @SerializedName("max_discount")
    @Expose
    val maxDiscount: Int = 0,

    @SerializedName("minimum_order_value")
    @Expose
    val minOrderValue: Int = 0,

    @SerializedName("initial_state")
    @Expose
    var initialState: String? = "",

    @SerializedName("discount_string")
    @Expose
    val goldDiscountText: String? = null,

    @SerializedName("salt_discount_object")
    @Expose
    val saltDiscountTextData: TextData? = null,

    @SerializedName("ui_config")
    @Expose
    val goldUiConfig: GoldUiConfigData? = null
)
