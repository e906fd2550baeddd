/*
 * Describes one title row of an order history snippet, with optional title, subtitle, image and
 * tag. Its factory converts the network-side OrderHistorySnippetTitleContainer into this form.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import java.io.Serializable

data class ZOrderHistorySnippetTitleContainer(
        val titleData: ZTextData? = null,
        val subtitleData: ZTextData? = null,
        val imageData: ZImageData? = null,
        val tagData: ZTagData? = null
) : Serializable {
    companion object {

        fun fromOrderHistory(container: OrderHistorySnippetTitleContainer?): ZOrderHistorySnippetTitleContainer? {
            // A null input returns null through the safe call. Otherwise each source field goes
            // through its matching Z factory, and the title and subtitle get different fixed first
            // arguments to ZTextData.create.
            return container?.run {
                ZOrderHistorySnippetTitleContainer(
                        titleData = ZTextData.create(13, titleData),
                        subtitleData = ZTextData.create(34, subtitleData),
                        imageData = ZImageData.fromImageData(imageData),
                        tagData = ZTagData.fromTagData(tagData)
                )
            }
        }
    }
}
