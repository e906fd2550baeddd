/*
 * Builds a list-item model from the parsed TextSnippetType11Data. Both text fields become
 * ZTextData, while the buttons and rating pass through unchanged. UniversalRvData lets it sit
 * among other list items.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type11

import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class ZTextSnippetType11Data(
    val titleData: ZTextData?,
    val subtitle1Data: ZTextData?,
    val rightButton: ButtonData?,
    val topRightButton: ButtonData?,
    val rating: RatingSnippetItemData?
) : UniversalRvData {
    companion object {
        /**
         * Title and subtitle get different first arguments, 25 and 11. Only the subtitle gets a
         * fixed grey colour resource. Buttons and rating are the same objects as in networkData.
         */
        fun fromNetworkData(networkData: TextSnippetType11Data) = ZTextSnippetType11Data(
            titleData = ZTextData.fromTextData(25, networkData.titleData),
            subtitle1Data = ZTextData.fromTextData(
                11,
                data = networkData.subtitle1Data,
                colorResId = R.color.sushi_grey_500
            ),
            rightButton = networkData.rightButton,
            topRightButton = networkData.topRightButton,
            rating = networkData.rating
        )
    }
}
