/*
 * Top-level model of the type-6 pager snippet, made of top, middle and bottom containers plus an
 * action type read from JSON. The middle container lists single items, while the wrapper view
 * pages through paired items.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.ui.rv.data.ItemMarker

import java.io.Serializable

class ViewPagerSnippetType6Data(
        @Expose @SerializedName("top_container") val topContainer: ViewPagerSnippetType6TopContainer? = null,
        @Expose @SerializedName("middle_container") val middleContainer: ViewPagerSnippetType6MiddleContainer? = null,
        @Expose @SerializedName("bottom_container") val bottomContainer: ViewPagerSnippetType6BottomContainer? = null,
        @Expose @SerializedName("action_type") val actionType: String? = null,
        var disableImpressionTracking: Boolean = false
) : BaseSnippetData(), Serializable, UniversalRvData, ItemMarker {
    /**
     * Returns the mutable flag held by this instance; it starts false, so impressions stay on
     * unless a caller sets it to true.
     */
    override fun disableImpressionTracking(): Boolean {
        return disableImpressionTracking
    }
}
