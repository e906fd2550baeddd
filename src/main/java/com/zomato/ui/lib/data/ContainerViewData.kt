/*
 * Open, serializable card styling that fulfils CardStyle with background and stroke colors, corner
 * data, and margin and elevation flags mapped from snake_case JSON keys, all null by default.
 */
package com.zomato.ui.lib.data

import app.ui.snippet.data.CardStyle
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class ContainerViewData(
    @Expose
    @SerializedName("bg_color")
    override val bgColor: ColorData? = null,
    @Expose
    @SerializedName("stroke_color")
    override val strokeColor: ColorData? = null,
    @Expose
    @SerializedName("corners")
    override val cornerRadiusModel: CornerRadiusData? = null,
    @Expose
    @SerializedName("show_margin")
    override val shouldShowMargin: Boolean? = null,
    @Expose
    @SerializedName("elevation")
    override val hasElevation: Boolean? = null,
    override var cornerRadius: Int? = null
) : Serializable, CardStyle
