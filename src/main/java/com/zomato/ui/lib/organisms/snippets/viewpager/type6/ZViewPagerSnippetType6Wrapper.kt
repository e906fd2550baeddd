/*
 * Pager view for type-6 snippets that ties the base pager to paired item data, the combined middle
 * container, the type-6 item view and a type-6 factory as its adapter.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.zomato.ui.lib.organisms.snippets.viewpager.base.ZBaseViewPager

import app.ui.snippets.viewpager.base.BaseViewPagerAdapter
import app.viewpager.type6.ViewPagerType6Factory
import app.viewpager.type6.ViewPagerType6ItemView

/**
 * JvmOverloads generates the one-, two- and three-argument constructors that Android calls when
 * inflating this view from a layout.
 */
class ZViewPagerSnippetType6Wrapper @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ZBaseViewPager<ViewPagerSnippetType6CombinedItemData, ViewPagerSnippetType6CombinedMiddleContainer, ViewPagerType6ItemView, ViewPagerType6Factory>(ctx, attrs, defStyleAttr) {
    /**
     * Builds a new factory over the given list of paired pages on each call; that factory serves
     * as the pager's adapter.
     */
    override fun createAdapter(data: List<ViewPagerSnippetType6CombinedItemData>): ViewPagerType6Factory {
        return ViewPagerType6Factory(data)
    }

    override fun onDismissClick2(view: View) {
        // Nothing to do for this pager type.
    }
}
