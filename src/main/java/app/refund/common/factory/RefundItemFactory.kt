package app.refund.common.factory

import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Builds the list rows of the membership refund pages.
 */
class RefundItemFactory {

    /** A text row of the given text size and colour. */
    fun createTextItem(textSize: Int, textData: TextData?, textColor: Int): UniversalRvData =
        ZTextViewItemRendererData(ZTextViewItemData(ZTextData.create(textSize, textData, textColor = textColor)))
}
