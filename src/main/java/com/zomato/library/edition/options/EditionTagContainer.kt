/*
 * Tag styling and text read from JSON. As a CardStyle it supplies the background, stroke, corners,
 * margin and elevation settings, and as a TitleHolder it supplies its title.
 */
package com.zomato.library.edition.options

import app.ui.snippet.data.CardStyle
import app.ui.snippet.listener.TitleHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.CornerRadiusData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class EditionTagContainer(
    @SerializedName("bg_color") @Expose override val bgColor: ColorData?,
    @SerializedName("stroke_color") @Expose override val strokeColor: ColorData?,
    @SerializedName("corners") @Expose override val cornerRadiusModel: CornerRadiusData?,
    @SerializedName("show_margin") @Expose override val shouldShowMargin: Boolean?,
    @SerializedName("elevation") @Expose override val hasElevation: Boolean?,
    @SerializedName("title") @Expose override val titleData: TextData?,
    override var cornerRadius: Int?
) : CardStyle, TitleHolder, Serializable
