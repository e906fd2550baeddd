/*
 * A Gson-mapped banner snippet whose fields are all nullable, so a missing JSON key leaves that
 * field null. Its title and subtitle fields also serve as the SubtitledItem members.
 */
package com.zomato.library.edition.address.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.CornerRadiusData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import app.ui.snippet.listener.SubtitledItem

/**
 * The subtitle is read from subtitle1 rather than subtitle as in EditionAddressHeaderData, and
 * strokeColor accepts either stroke_color or border_color on input but is written as stroke_color.
 */
data class EditionAddressBanner(@Expose @SerializedName("title") override val titleData: TextData?,
                                @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
                                @Expose @SerializedName("image") val imageData: ImageData?,
                                @Expose @SerializedName("bg_color") val bgColor: ColorData?,
                                @Expose @SerializedName("corners") val cornerRadiusModel: CornerRadiusData?,
                                @Expose @SerializedName(value = "stroke_color", alternate = ["border_color"]) val strokeColor: ColorData?): BaseSnippetData(),SubtitledItem
