/*
 * Pairs two type-6 items into one pager page; either slot may be null, so a page can hold one item
 * or none.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemData

import java.io.Serializable

data class ViewPagerSnippetType6CombinedItemData(
        val item1: ViewPagerSnippetType6ItemData? = null,
        val item2: ViewPagerSnippetType6ItemData? = null
) : BaseViewPagerItemData(), Serializable
