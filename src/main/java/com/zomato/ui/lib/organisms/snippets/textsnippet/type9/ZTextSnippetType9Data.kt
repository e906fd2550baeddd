/*
 * Turns the network TextSnippetType9Data into the model that ZTextSnippetType9 binds. convert
 * wraps each text in a ZTextData with a fixed type number and color. It hands rating and
 * clickAction over as the same objects. So a rating written into the click action from the view is
 * also visible through the network model.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type9

import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class ZTextSnippetType9Data(

    val titleData: ZTextData?,

    val subtitle1Data: ZTextData?,

    val subtitle2Data: ZTextData?,

    val rating: RatingSnippetItemData?,

    val clickAction: ActionItemData?

    ) : UniversalRvData {

    companion object {

        /**
         * Colors are fixed per slot: title black, first subtitle grey 700, second subtitle grey
         * 800; rating is passed by position as the fourth argument.
         */
        fun convert(networkData: TextSnippetType9Data): ZTextSnippetType9Data {

            return with(networkData) {
                ZTextSnippetType9Data(
                    titleData = ZTextData.create(
                        type = 25,
                        textData = titleData,
                        colorResId = R.color.sushi_black
                    ),

                    subtitle1Data = ZTextData.create(
                        type = 22,
                        textData = subtitle1Data,
                        colorResId = R.color.sushi_grey_700
                    ),

                    subtitle2Data = ZTextData.create(
                        type = 15,
                        textData = subtitle2Data,
                        colorResId = R.color.sushi_grey_800
                    ),

                    rating,

                    clickAction = this.clickAction
                )
            }
        }
    }
}
