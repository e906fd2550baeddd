/*
 * Page list and flags for a view-pager snippet. ZBaseViewPager reads shouldShowCross for the close
 * icon and shouldAutoScroll to gate its timer.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.BaseSnippetData

open class BaseViewPagerSnippetData<T : BaseViewPagerItemData> : BaseSnippetData() {
    @Expose @SerializedName("banner_id") var bannerId: String? = null
    @Expose @SerializedName("should_show_cross") var shouldShowCross: Boolean? = null
    /**
     * Starts empty, so data without items makes setData return early.
     */
    @Expose @SerializedName("items") val items: MutableList<T> = ArrayList()
    /**
     * Touching the pager sets this to false, which stops further auto-scroll ticks.
     */
    @Expose @SerializedName("should_auto_scroll") var shouldAutoScroll: Boolean? = false
}
