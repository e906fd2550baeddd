/*
 * Holds one FAQ entry as a list item of view type 103. Its isSelected flag can be changed and
 * starts as false.
 */
package com.application.zomato.red.screens.search.recyclerview

import com.application.zomato.red.data.FaqPlanSectionItem
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.list.item.Typed

class ItemFaqSectionData(val data: FaqPlanSectionItem, var isSelected: Boolean = false) : Typed, UniversalRvData {
    override fun getType(): Int {
        return 103
    }
}
