/*
 * Builds a grey separator row for universal lists, with its side, top and bottom paddings read
 * from dimension resources as pixel offsets.
 */
package app.collections.separator

import app.utils.ResourceHelper
import com.application.zomato.R
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class SeparatorDataFactory {
    companion object {
        /**
         * A new item is made on each call, so one caller's changes to its paddings do not affect
         * another's.
         */
        fun createSeparatorData(): UniversalRvData {
            val data = SeparatorItemData(R.color.sushi_grey_200)
            data.sidePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_padding)
            data.topPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            data.bottomPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_half_padding)
            return data
        }
    }
}
