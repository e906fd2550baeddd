/*
 * Converts the parsed accordion response into the form the list shows, with typed text and icon
 * data, a boolean expanded flag and default padding and margins. fromNetworkData builds these from
 * the response, then hands the response to the inherited tracking step.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type3

import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZIconData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * expanded and curatedExpandedSnippets are mutable, so they can change after conversion; the
 * converter never sets curatedExpandedSnippets, so it starts null.
 */
data class ZAccordionSnippetDataType3(

    val title: ZTextData? = null,

    val subtitle: ZTextData? = null,

    val icon: ZIconData? = null,

    var expanded: Boolean,

    var curatedExpandedSnippets: List<UniversalRvData>? = null,

    var paddingLayoutConfig: LayoutConfigData = LayoutConfigData(
        paddingTop = R.dimen.sushi_spacing_base,
        paddingBottom = R.dimen.sushi_spacing_base,
        marginBottom = R.dimen.snippets_between_spacing,
        marginTop = R.dimen.snippets_between_spacing

    )
) : BaseSnippetData(), UniversalRvData {
    override fun disableClickTracking() = true

    companion object NetworkConverter {
        /**
         * expanded becomes true only when the response value is exactly 1, so null, 0 or 2 all
         * give false.
         */
        fun fromNetworkData(networkData: AccordionSnippetDataType3) =
            ZAccordionSnippetDataType3(
                ZTextData.create(25, responseData = networkData.title),
                ZTextData.create(13, responseData = networkData.subtitle, colorResId = R.color.sushi_grey_500),
                ZIconData.create(networkData.icon),
                expanded = networkData.expanded == 1,
            ).apply {
                // Runs inside apply because it acts on the newly built instance.
                extractAndSaveBaseTrackingData(networkData)
            }
    }
}
