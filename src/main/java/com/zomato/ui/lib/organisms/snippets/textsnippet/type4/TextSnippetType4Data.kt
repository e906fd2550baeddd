/*
 * Model of a title and subtitle snippet with an optional click action and background colour. It is
 * parsed by Gson and is itself a list item. Four getters expose spacingConfiguration's sides, each
 * falling back to 0.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.VideoStateData
import app.ui.snippet.listener.SubtitledItem

/**
 * bgSnippetColor and spacingConfiguration have no SerializedName or Expose, unlike the other
 * fields. bgColor and spacingConfiguration are var, so they can be reassigned after parsing.
 */
data class TextSnippetType4Data(
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData?,
    @SerializedName("click_action")
    @Expose
    val actionItemData: ActionItemData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData?,
    val bgSnippetColor: ColorData?,
    override var spacingConfiguration: SpacingConfiguration?
) : UniversalRvData, VideoStateData, SubtitledItem, BackgroundColorItem, SpacingConfigurationHolder {
    /**
     * Recomputed on every read, so a later change to spacingConfiguration shows through. With no
     * configuration, this gives 0.
     */
    override val bottomSpacing: Int
        get() = (spacingConfiguration?.bottomSpacing ?: 0)

    override val leftSpacing: Int
        get() = (spacingConfiguration?.leftSpacing ?: 0)

    override val rightSpacing: Int
        get() = (spacingConfiguration?.rightSpacing ?: 0)

    override val topSpacing: Int
        get() = (spacingConfiguration?.topSpacing ?: 0)
}
