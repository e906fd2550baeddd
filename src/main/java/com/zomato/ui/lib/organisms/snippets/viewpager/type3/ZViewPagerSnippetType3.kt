/*
 * Type-3 view-pager snippet view: it binds type-3 data to ZBaseViewPager, builds a
 * ViewPagerType3Adapter over the items, and forwards dismiss clicks to an optional listener.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type3

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.zomato.ui.lib.organisms.snippets.viewpager.base.ZBaseViewPager

import app.ui.snippets.viewpager.base.BaseViewPagerAdapter
import f.b.b.a.a.a.g0.viewpagertype3.ViewPagerType3Adapter
import f.b.b.a.a.a.g0.viewpagertype3.ViewPagerType3ItemView

class ZViewPagerSnippetType3 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZBaseViewPager<ViewPagerSnippetType3ItemData, ViewPagerSnippetType3Data, ViewPagerType3ItemView, ViewPagerType3Adapter>(ctx, attrs, defStyleAttr) {

    @JvmField
    var interactionListener: Interaction? = null

    interface Interaction {
        fun onViewPagerSnippetType3BannerDismissClick()
    }

    override fun createAdapter(data: List<ViewPagerSnippetType3ItemData>): ViewPagerType3Adapter {
        return ViewPagerType3Adapter(data)
    }

    /**
     * With no listener set, the dismiss click is silently dropped.
     */
    override fun onDismissClick2(view: View) {
        interactionListener?.onViewPagerSnippetType3BannerDismissClick()
    }

    /**
     * Equivalent to assigning interactionListener directly.
     */
    fun setInteraction(interactionImpl: Interaction) {
        interactionListener = interactionImpl
    }
}
