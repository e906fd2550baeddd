/*
 * Binds the shared view-pager snippet data to type-3 items and tags it as UniversalRvData.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type3

import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ViewPagerSnippetType3Data :
    BaseViewPagerSnippetData<ViewPagerSnippetType3ItemData>(), UniversalRvData
