/*
 * Holds the UI model that TabularSnippetType1.setData consumes, built from the network payload by
 * fromNetworkData. spacingConfiguration is left null here, and SpacingConfigurationHolder lets it
 * be set afterwards.
 */
package com.zomato.ui.lib.organisms.snippets.tabularsnippet

import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class ZTabularSnippetType1Data(
    val items: List<ZTabularSnippetType1Item>?,
    val footerSubtitle: ZTextData?,
    var bgColor: ZColorData?,
    override var spacingConfiguration: SpacingConfiguration? = null
) : UniversalRvData, SpacingConfigurationHolder {

    companion object {
        fun fromNetworkData(networkData: TabularSnippetType1Data): ZTabularSnippetType1Data {
            return ZTabularSnippetType1Data(
                items = networkData.items?.mapNotNull {
                    ZTabularSnippetType1Item.fromNetworkData(
                        it
                    )
                },
                footerSubtitle = ZTextData.fromTextData(
                    21,
                    networkData.footerSubtitle,
                    defaultTextColor = R.color.sushi_grey_500
                ),
                bgColor = ZColorData.create(networkData.bgColor)
            )
        }
    }
}
