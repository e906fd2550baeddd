/*
 * Holds the data for one key/value row; setItem stores only a non-null ItemData and then calls
 * notifyChange, so observers refresh just when a new item arrives.
 */
package com.application.zomato.infinity.misc.viewmodels

import ui.rv.snap.BaseViewModel
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class KeyValueVM : BaseViewModel<Any?>() {

    var item: ItemData? = null

    override fun setItem(o: Any?) {
        // A non-null argument of another type throws ClassCastException here, while null returns
        // early and keeps the previous item.
        val data = o as ItemData?
        if (data == null) {
            return
        }
        item = data
        notifyChange()
    }

    companion object {
        class ItemData(
            val keyTextData: ZTextData,
            var valueTextData: ZTextData,
            val layoutMargins: LayoutConfigData? = null,
            val constraintPercentage: Float? = null,
            val bgColor: ColorData = ColorData("white", "700")
        ) : UniversalRvData
    }
}
