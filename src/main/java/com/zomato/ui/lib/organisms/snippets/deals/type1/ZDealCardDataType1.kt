/*
 * Holds what one type-1 deal card shows (image, texts, vertical subtitles, two buttons, a
 * composite footer and two background colours) alongside the raw network payload. It joins a
 * recycler list as UniversalRvData and reports its four margins through
 * SpacingConfigurationHolder, each read from spacingConfiguration.
 */
package com.zomato.ui.lib.organisms.snippets.deals.type1

import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData


/**
 * networkDealData is a val and cannot be replaced after construction, while every display field is
 * a var that can be reassigned.
 */
class ZDealCardDataType1(
    val networkDealData: DealsCardNetworkData? = null,
    var image: ZImageData? = null,
    var title: ZTextData? = null,
    var description: ZTextData? = null,
    var subtitle1: ZTextData? = null,
    var verticalSubtitles: List<String>? = null,
    var button2: ButtonData? = null,
    var button: TwoTextButtonData? = null,
    var footerCompositeText: CompositeTextLabel? = null,
    var bgColorFooter: ZColorData? = null,
    var bgColorSubtitle1: ZColorData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder {

    /**
     * The Elvis fallback turns a null result into 0, so a card with no spacingConfiguration
     * reports 0 on all four sides.
     */
    override val bottomSpacing: Int get() = (spacingConfiguration?.bottomSpacing ?: 0)

    override val leftSpacing: Int get() = (spacingConfiguration?.leftSpacing ?: 0)

    override val rightSpacing: Int get() = (spacingConfiguration?.rightSpacing ?: 0)

    override val topSpacing: Int get() = (spacingConfiguration?.topSpacing ?: 0)
}
