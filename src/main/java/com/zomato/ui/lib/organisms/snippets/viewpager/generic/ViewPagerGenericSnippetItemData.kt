/*
 * Marks one page of the generic view pager that can also serve as a recycler-view row.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.generic

import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

open class ViewPagerGenericSnippetItemData : BaseViewPagerItemData(), UniversalRvData
