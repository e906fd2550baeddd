/*
 * A Gson-mapped serializable value holding an optional default selected index and title and
 * subtitle colours for the selected and unselected states; every field defaults to null, so absent
 * keys stay null.
 */
package com.library.zomato.ordering.orderscheduling.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

data class ConfigData(
    @SerializedName("default_selected_title")
    @Expose
    val defaultSelectedTitle: Int? = null,
    @SerializedName("selected_title_color")
    @Expose
    val selectedTitleColor: ColorData? = null,
    @SerializedName("unselected_title_color")
    @Expose
    val unSelectedTitleColor: ColorData? = null,
    @SerializedName("selected_subtitle_color")
    @Expose
    val selectedSubTitleColor: ColorData? = null,
    @SerializedName("unselected_subtitle_color")
    @Expose
    val unSelectedSubTitleColor: ColorData? = null
):Serializable
