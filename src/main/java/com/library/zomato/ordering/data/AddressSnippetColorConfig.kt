/*
 * Holds optional colors for parts of an address snippet, parsed by Gson from JSON keys such as
 * bg_color and action_button_bg_color. Every field defaults to null, so a missing key leaves that
 * color unset. The class is Serializable, so it can go where java.io serialization is used.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

data class AddressSnippetColorConfig(
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,

    @Expose
    @SerializedName("title_color")
    val titleColor: ColorData? = null,

    @Expose
    @SerializedName("subtitle_color")
    val subTitleColor: ColorData? = null,

    @Expose
    @SerializedName("disclaimer_color")
    val disclaimerColor: ColorData? = null,

    @Expose
    @SerializedName("left_icon_color")
    val leftIconColor: ColorData? = null,

    @Expose
    @SerializedName("right_icon_color")
    val rightIconColor: ColorData? = null,

    @Expose
    @SerializedName("action_button_color")
    val actionButtonColor: ColorData? = null,

    @Expose
    @SerializedName("action_button_bg_color")
    val actionButtonBgColor: ColorData? = null

) : Serializable
