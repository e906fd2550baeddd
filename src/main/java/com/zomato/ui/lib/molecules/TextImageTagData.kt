/*
 * Gson-mapped model for a tag with a title, subtitle, background color and border color. It can
 * serve as a recycler item and be passed around as Serializable.
 */
package com.zomato.ui.lib.molecules

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import java.io.Serializable

data class TextImageTagData(
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData?,
    @SerializedName("bg_color")
    @Expose
    val tagColorData: ColorData?,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null
) : UniversalRvData, Serializable
