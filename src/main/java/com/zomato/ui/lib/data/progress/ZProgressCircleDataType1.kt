/*
 * Holds the display data for a progress-circle snippet and builds it from a
 * ProgressCircleDataType1 source object. convert copies the card, ribbon and footer fields
 * unchanged, passes each text field through ZTextData.create with 13 as the first argument, and
 * maps the optional progress block into a ZProgressCircleModel. Spacing, span layout and
 * visible-card values start as null and are mutable, so list code can set them after conversion.
 */
package com.zomato.ui.lib.data.progress

import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.LayoutConfigHolder
import app.ui.snippet.listener.VisibleCardsHolder
import com.zomato.ui.lib.data.ContainerViewData
import com.zomato.ui.lib.data.RibbonData
import com.zomato.ui.lib.data.TitleBackgroundModel
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class ZProgressCircleDataType1(
    val cardDetailData: ContainerViewData?,
    val ribbonData: RibbonData?,
    val titleData: ZTextData,
    val subTitleData: ZTextData,
    val footerData: TitleBackgroundModel?,
    val progressData: ZProgressCircleModel?,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
) : BaseSnippetData(), UniversalRvData, ActionHolder, SpacingConfigurationHolder, LayoutConfigHolder, VisibleCardsHolder {
    /**
     * Declared in the body, not the constructor, so it is left out of the data class's equals,
     * hashCode and copy, and is null on every new instance.
     */
    override var visibleCards: Float? = null

    companion object {
        fun convert(data: ProgressCircleDataType1): ZProgressCircleDataType1 {
            return ZProgressCircleDataType1(
                cardDetailData = data.cardDetailData,
                ribbonData = data.ribbonData,
                titleData = ZTextData.create(13, data.titleData),
                subTitleData = ZTextData.create(13, data.subtitleData),
                footerData = data.footerData,
                progressData = data.progress?.let {
                    // Runs only when data.progress is non-null; otherwise progressData stays null
                    // rather than becoming an empty model.
                    ZProgressCircleModel(
                        progressValue = it.progressValue,
                        titleData = ZTextData.create(13, it.titleData),
                        subTitleData = ZTextData.create(13, it.subtitleData),
                        activeColor = it.activeColor,
                        inactiveColor = it.inactiveColor
                    )
                },
            )
        }
    }
}
