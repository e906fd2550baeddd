/*
 * Wraps a type-2 view-pager snippet's data as a list item that reports view type 152; the data
 * cannot be replaced once the item is built.
 */
package com.application.zomato.red.screens.search.recyclerview

import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.list.item.Typed

class GoldTabbedPlanSectionRVData(val data: ViewPagerSnippetType2Data) : UniversalRvData, Typed {
    override fun getType(): Int {
        return 152
    }
}
