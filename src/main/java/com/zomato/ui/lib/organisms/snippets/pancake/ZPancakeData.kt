/*
 * Display model for PancakeView, built from the parsed PancakeViewData.
 */
package com.zomato.ui.lib.organisms.snippets.pancake

import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZTextData
import java.io.Serializable

data class ZPancakeData(
    val titleData: ZTextData?,
    val maxLimit: Int?,
    val items: List<ZPancakeItem>?
) : Serializable {
    companion object {
        /**
         * Returns null for null input. Otherwise the title gets a grey default colour, maxLimit is
         * copied and each item's colour is wrapped, and a null item list stays null.
         */
        fun fromViewData(data: PancakeViewData?): ZPancakeData? {
            return data?.let {
                ZPancakeData(
                    ZTextData.create(21, it.titleData, defaultColorId = R.color.sushi_grey_500),
                    it.maxLimit,
                    it.items?.map { item -> ZPancakeItem(ZColorData.create(item.bgColor)) })
            }
        }
    }
}
