/*
 * Settings for a paging indicator: selected and unselected colours plus an indicator type string,
 * read from JSON by Gson. It is Serializable so that LayoutData can be serialized with it.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

class PagingConfig(
    @SerializedName("selected_color")
    @Expose
    val selectedColor: ColorData? = null,
    @SerializedName("un_selected_color")
    @Expose
    val unSelectedColor: ColorData? = null,
    @SerializedName("indicator_type")
    @Expose
    val indicatorType: String? = null
) : Serializable
