/*
 * Builds the display-ready share snippet from the network model. fromNetworkData wraps each
 * TextData in ZTextData with its own integer argument, moves the title's prefix icon into a
 * separate field, and then copies tracking data across.
 */
package com.zomato.ui.lib.organisms.snippets.share.type1

import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZIconData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * subTitle, code and the three bottom subtitles are non-null, so fromNetworkData always fills
 * them; bottomSubtitle1 to 3 come from subtitle2 to 4.
 */
open class ZShareSnippetDataType1(
    val titleIconStart: ZIconData? = null,
    val title: ZTextData? = null,
    val subTitle: ZTextData,
    val code: ZTextData,
    val copy: ZTextData?,
    val bottomSubtitle1: ZTextData,
    val bottomSubtitle2: ZTextData,
    val bottomSubtitle3: ZTextData,
    val buttonData: ButtonData?,
    val shareText: String?,
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseTrackingData(), UniversalRvData, SpacingConfigurationHolder {

    companion object {
        fun fromNetworkData(networkData: ShareSnippetDataType1): ZShareSnippetDataType1 {
            // Arguments are evaluated in order, so prefixIcon is read into titleIconStart before
            // the apply block clears it. That apply changes the caller's titleData object, so the
            // title text is built without the icon. A null titleData gives null for both fields.
            val zShareSnippetDataType1 = ZShareSnippetDataType1(
                networkData.titleData?.prefixIcon?.let { ZIconData.create(it) },
                networkData.titleData
                    ?.apply { prefixIcon = null }
                    ?.let {
                        ZTextData.create(
                            26,
                            networkData.titleData
                        )
                    },
                ZTextData.create(15, networkData.subtitleData),
                ZTextData.create(35, networkData.code),
                ZTextData.create(13, networkData.copy),
                ZTextData.create(13, networkData.subtitle2Data),
                ZTextData.create(13, networkData.subtitle3Data),
                ZTextData.create(12, networkData.subtitle4Data),
                networkData.buttonData,
                networkData.shareText
            )

            // This runs after construction because it needs the instance; it copies the base
            // tracking fields from networkData.
            zShareSnippetDataType1.extractAndSaveBaseTrackingData(networkData)

            return zShareSnippetDataType1
        }
    }
}
