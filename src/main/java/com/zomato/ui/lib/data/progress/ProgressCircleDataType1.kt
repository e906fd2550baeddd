/*
 * Models a progress snippet built from JSON. It has a card, a ribbon, a title and "subtitle1"
 * text, which also serve as its SubtitledItem members, a footer, and a ProgressCircleModel for the
 * circle itself. It extends BaseSnippetData and works out its spacing from an optional
 * configuration.
 */
package com.zomato.ui.lib.data.progress

import app.common.ui.layout.spacing.util.ListUtils
import app.ui.recycler.decor.ActionHolder
import app.ui.snippet.listener.SubtitledItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ContainerViewData
import com.zomato.ui.lib.data.RibbonData
import com.zomato.ui.lib.data.TitleBackgroundModel
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class ProgressCircleDataType1(
    @Expose
    @SerializedName("card")
    val cardDetailData: ContainerViewData?,
    @Expose
    @SerializedName("ribbon")
    val ribbonData: RibbonData?,
    @Expose
    @SerializedName("title")
    override val titleData: TextData?,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData?,
    @Expose
    @SerializedName("footer")
    val footerData: TitleBackgroundModel?,
    @Expose
    @SerializedName("progress")
    val progress: ProgressCircleModel?,
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), UniversalRvData, ActionHolder, SpacingConfigurationHolder, SubtitledItem {

    /**
     * Each side's spacing is worked out by ListUtils from this holder on every read and is not
     * cached.
     */
    override val bottomSpacing: Int get() = ListUtils.getBottomSpacing(this)
    override val leftSpacing: Int get() = ListUtils.getLeftSpacing(this)
    override val topSpacing: Int get() = ListUtils.getTopSpacing(this)
    override val rightSpacing: Int get() = ListUtils.getRightSpacing(this)
}
