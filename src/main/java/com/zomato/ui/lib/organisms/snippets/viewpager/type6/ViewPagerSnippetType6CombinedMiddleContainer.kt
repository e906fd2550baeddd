/*
 * Puts a list of paired type-6 items in the base pager-data holder, Serializable, as the data the
 * type-6 wrapper view renders.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData

import java.io.Serializable

class ViewPagerSnippetType6CombinedMiddleContainer :
        BaseViewPagerSnippetData<ViewPagerSnippetType6CombinedItemData>(), Serializable
