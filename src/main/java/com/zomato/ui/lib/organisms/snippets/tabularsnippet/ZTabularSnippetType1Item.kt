/*
 * Holds one UI row with a title and a subtitle. fromNetworkData returns null for null input, and
 * mapNotNull in ZTabularSnippetType1Data then drops that row.
 */
package com.zomato.ui.lib.organisms.snippets.tabularsnippet

import com.zomato.ui.lib.data.text.ZTextData
import java.io.Serializable

data class ZTabularSnippetType1Item(
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null
) : Serializable {

    companion object {
        fun fromNetworkData(networkData: TabularSnippetType1Item?): ZTabularSnippetType1Item? {
            if (networkData == null) {
                return null
            }
            // The title and the subtitle are each converted with their own fixed first argument.
            return ZTabularSnippetType1Item(
                titleData = ZTextData.fromTextData(36, networkData.titleData),
                subtitleData = ZTextData.fromTextData(11, networkData.subtitleData)
            )
        }

    }
}
