/*
 * Binds the shared view-pager snippet data to type-4 items and tags it as UniversalRvData.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type4

import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ViewPagerSnippetType4Data :
    BaseViewPagerSnippetData<ViewPagerSnippetType4ItemData>(), UniversalRvData
