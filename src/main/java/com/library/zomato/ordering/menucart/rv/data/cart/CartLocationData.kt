/*
 * Gson-mapped description of the cart's delivery or pickup location block, with a title, an icon,
 * two subtitles, a right button and a background colour.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData

/**
 * Several JSON keys differ from the property names, for example left_icon fills titleIconfont and
 * right_button fills primaryaction. Every parameter has a default, so Kotlin emits a no-argument
 * constructor, and a response without show_address_on_top leaves that field true.
 */
class CartLocationData(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("left_icon")
    val titleIconfont: IconData? = null,
    @Expose
    @SerializedName("subtitle1")
    val subtitle: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2: TextData? = null,
    @Expose
    @SerializedName("right_button")
    val primaryaction: ButtonData? = null,
    @Expose
    @SerializedName("bg_color")
    val backgroundColor: ColorData? = null,
    @Expose
    @SerializedName("is_pickup")
    val isPickup: Boolean = false,
    @Expose
    @SerializedName("show_address_on_top")
    val showAddressOnTop: Boolean = true
)
