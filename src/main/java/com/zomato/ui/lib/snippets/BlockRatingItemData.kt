/*
 * Holds one block-style rating item that Gson reads from the JSON keys title, subtitle, icon,
 * container_bg_color, star_bg_color and alignment. Every field is nullable and defaults to null.
 */
package com.zomato.ui.lib.snippets

import app.ui.snippet.listener.TitleHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * titleData is the only var, because it overrides TitleHolder's property, so the title can be
 * reassigned after parsing while the other fields stay fixed.
 */
data class BlockRatingItemData constructor(@SerializedName("title") @Expose override var titleData: TextData? = null, @SerializedName("subtitle") @Expose val subtitleData: ButtonData? = null, @SerializedName("icon") @Expose val iconData: IconData? = null, @SerializedName("container_bg_color") @Expose val blockColor: ColorData? = null, @SerializedName("star_bg_color") @Expose val starBgColor: ColorData? = null, @SerializedName("alignment") @Expose val alignment: String? = null) : Serializable, TitleHolder
