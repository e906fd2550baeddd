package com.zomato.ui.lib.organisms.snippets.textsnippet.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.base.ui.atom.data.snippet.interfaces.BackgroundColorItem
import app.base.ui.atom.data.snippet.interfaces.VideoStateData
import app.ui.snippet.listener.SubtitledItem
import app.common.base.util.view.spacing.ListUtils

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
     * Spacing getters delegate to ListUtils on every read, so changing spacingConfiguration after
     * construction changes the reported spacing.
     */
    override val bottomSpacing: Int
        get() = ListUtils.getBottomSpacing(this)

    override val leftSpacing: Int
        get() = ListUtils.getLeftSpacing(this)

    override val rightSpacing: Int
        get() = ListUtils.getRightSpacing(this)

    override val topSpacing: Int
        get() = ListUtils.getTopSpacing(this)
}
