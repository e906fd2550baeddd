/*
 * Holds what a type-2 deal card shows: image, title, description and two composite-label
 * subtitles, next to the raw network payload. It reuses CompositeTextLabel and
 * DealsCardNetworkData from the type-1 package. As a list item it exposes four margins drawn from
 * spacingConfiguration.
 */
package com.zomato.ui.lib.organisms.snippets.deals.type2

import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.deals.type1.CompositeTextLabel
import com.zomato.ui.lib.organisms.snippets.deals.type1.DealsCardNetworkData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData


/**
 * Unlike the type-1 card it has no buttons, footer, vertical subtitles or background colours.
 */
class ZDealCardDataType2(
    val networkDealData: DealsCardNetworkData? = null,
    var image: ZImageData? = null,
    var title: ZTextData? = null,
    var description: ZTextData? = null,
    var compositeSubtitle1: CompositeTextLabel? = null,
    var compositeSubtitle2: CompositeTextLabel? = null,
    override val spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(),
    UniversalRvData,
    SpacingConfigurationHolder {
    /**
     * A missing spacingConfiguration yields 0 here and on the other three sides.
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
