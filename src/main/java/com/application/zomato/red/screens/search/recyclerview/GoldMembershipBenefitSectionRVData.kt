/*
 * Wraps a type-1 view-pager snippet's data as a list item that reports view type 151; the data
 * cannot be replaced once the item is built.
 */
package com.application.zomato.red.screens.search.recyclerview

import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.list.item.Typed

class GoldMembershipBenefitSectionRVData(val data: ViewPagerSnippetType1Data) : UniversalRvData, Typed {
    override fun getType(): Int {
        return 151
    }
}
