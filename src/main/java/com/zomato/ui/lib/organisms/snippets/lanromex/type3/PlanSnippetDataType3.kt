/*
 * Content of the plan snippet for one state: an optional header, a title, three subtitles,
 * background and border colors, and a click action.
 */
package com.zomato.ui.lib.organisms.snippets.lanromex.type3

import app.ui.recycler.decor.BackgroundColorItem
import app.ui.snippet.listener.Subtitle2Item
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * The JSON keys subtitle1 and subtitle2 fill the interface members subtitleData and subtitle2Data,
 * while subtitle3 is a field of this class only. clickAction has no default, so building this in
 * code needs it passed, and there is no no-argument constructor.
 */
data class PlanSnippetDataType3(
    @Expose @SerializedName("header") val header: PlanSnippetDataType3HeaderData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData?
) : Subtitle2Item, BackgroundColorItem, Serializable
