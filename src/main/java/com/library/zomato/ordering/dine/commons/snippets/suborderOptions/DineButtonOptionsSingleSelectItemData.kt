/*
 * Describes one option button and builds it from a ButtonData, choosing text, background and
 * border styling by whether the button is selected, and keeps the source ButtonData in
 * networkData.
 */
package com.library.zomato.ordering.dine.commons.snippets.suborderOptions

import com.library.zomato.ordering.R
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class DineButtonOptionsSingleSelectItemData(
    val title: ZTextData? = null,
    val bgColor: ZColorData? = null,
    val borderColor: ZColorData? = null,
    val borderWidth: Int? = null,
    val clickAction: ActionItemData? = null,
    val index: Int,
    val networkData: Any? = null
) : UniversalRvData {
    companion object {
        /**
         * Selected buttons use the button's own colour and border colour, falling back to teal,
         * with white text and a zero-width border resource. Unselected ones ignore the button's
         * colours and get a white background, a grey border and grey text with the standard stroke
         * width. borderWidth holds a dimension resource id, not pixels.
         */
        fun create(
            buttonData: ButtonData,
            isSelected: Boolean,
            index: Int
        ) = DineButtonOptionsSingleSelectItemData(
            title = ZTextData.create(
                22, text = buttonData.text,
                color = if (isSelected) R.color.sushi_white else R.color.sushi_grey_700
            ),
            bgColor = ZColorData.create(if (isSelected) buttonData.color else null,
                defaultColor = if (isSelected) R.color.sushi_teal_400 else R.color.sushi_white),
            borderColor = ZColorData.create(if (isSelected) buttonData.borderColor else null,
                defaultColor = if (isSelected) R.color.sushi_teal_400 else R.color.sushi_grey_300),
            borderWidth = if (isSelected) R.dimen.dimen_0 else R.dimen.border_stroke_width,
            clickAction = buttonData.clickAction,
            index = index,
            networkData = buttonData
        )
    }
}
