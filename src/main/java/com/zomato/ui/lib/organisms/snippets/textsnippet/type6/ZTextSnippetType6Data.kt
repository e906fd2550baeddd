/*
 * Builds the display model for the type-6 text snippet from its network data, giving each text a
 * fixed style and colour and rebuilding the bottom container the same way.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class ZTextSnippetType6Data(
    val titleData: ZTextData?,
    val subtitle1Data: ZTextData?,
    val subtitle2Data: ZTextData?,
    val expandableDescription: ZTextData?,
    val bottomContainer: ZTextSnippetType6BottomContainer?,
    var isExpanded: Boolean = false
) : UniversalRvData {

    companion object {
        // The first argument of ZTextData.create selects the text style.
        fun fromNetworkData(networkData: TextSnippetType6Data): ZTextSnippetType6Data {
            // Arguments are positional, so they must follow the constructor order; isExpanded is
            // not passed and therefore starts false.
            return ZTextSnippetType6Data(
                ZTextData.create(26, networkData.titleData),
                ZTextData.create(12, networkData.subtitle1Data, color = R.color.sushi_grey_600),
                ZTextData.create(12, networkData.subtitle2Data, color = R.color.sushi_grey_600),
                ZTextData.create(24, networkData.expandableDescription, color = R.color.sushi_grey_900),
                networkData.bottomContainer?.let {
                    ZTextSnippetType6BottomContainer(
                        ZTextData.create(12, it.titleData, color = R.color.sushi_grey_600),
                        ZTextData.create(22, it.subtitle1Data, color = R.color.sushi_grey_900),
                        it.rightButtonData,
                        it.bgColor
                    )
                }
            )
        }
    }
}
