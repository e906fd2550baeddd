/*
 * Holds the data for one spacer row; setItem keeps the previous item on null and otherwise stores
 * the new ItemData and calls notifyChange.
 */
package com.application.zomato.infinity.misc.viewmodels

import app.utils.ResourceHelper
import ui.rv.snap.BaseViewModel
import com.application.zomato.R
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class SpaceVM : BaseViewModel<Any?>() {

    var item: ItemData? = null

    override fun setItem(o: Any?) {
        val data = o as ItemData?
        if (data == null) {
            return
        }
        item = data
        notifyChange()
    }

    companion object {
        /**
         * Defaults are computed per instance: space reads the sushi_spacing_8XL pixel offset at
         * construction, and type is -1 when not given.
         */
        class ItemData(
            val space: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_8XL),
            var backgroundColor: Int = R.color.nitro_white,
            val backgroundColorResourceValue: Int? = null,
            val type: Int = -1,
            val horizontalPadding: Int? = null
        ) : UniversalRvData
    }
}
