/*
 * Puts the middle block's list of single type-6 items in the base pager-data holder, Serializable
 * with its parent snippet.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData

import java.io.Serializable

class ViewPagerSnippetType6MiddleContainer :
        BaseViewPagerSnippetData<ViewPagerSnippetType6ItemData>(), Serializable
