/*
 * Holds the view-ready model that ZTextSnippetType7 binds, built from the Gson payload in the
 * companion; showSeparators is mutable and is not taken from the payload.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type7

import com.zomato.ui.lib.data.stepper.ZStepperData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class ZTextSnippetType7Data(
    val titleData: ZTextData?,
    val subtitleData: ZTextData?,
    val subtitle2Data: ZTextData?,
    val stepperData: ZStepperData?,
    var showSeparators: Boolean = true
) : UniversalRvData {
    companion object {
        /**
         * Wraps each text with ZTextData.create, giving the title, subtitle and second subtitle
         * their own fixed first argument, and converts the stepper; showSeparators keeps its
         * default of true.
         */
        fun fromNetworkData(networkData: TextSnippetType7Data): ZTextSnippetType7Data {
            return ZTextSnippetType7Data(
                ZTextData.create(25, networkData.titleData),
                ZTextData.create(23, networkData.subtitleData),
                ZTextData.create(13, networkData.subtitle2Data),
                ZStepperData.Companion.fromStepperData(networkData.stepperData)
            )
        }
    }
}
