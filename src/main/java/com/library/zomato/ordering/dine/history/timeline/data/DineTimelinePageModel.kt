/*
 * Describes the timeline page's state: overlay, header text, list items, paging and request type,
 * with update flags marking which parts changed.
 */
package com.library.zomato.ordering.dine.history.timeline.data

import com.library.zomato.ordering.home.RequestType
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class DineTimelinePageModel(
    val nitroOverlayData: NitroOverlayData,
    val headerData: ZTextData? = null,
    val rvItems: List<UniversalRvData> = emptyList(),
    val hasMoreData: Int? = 1,
    val requestType: RequestType? = RequestType.NORMAL,
    val loadMoreRequestState: UniversalAdapter.LoadMoreRequestState? = null
) {
    /**
     * The flags are vars outside the constructor, so equals, hashCode and copy ignore them and
     * copy resets them to false.
     */
    var updateNitroOverlayData: Boolean = false
    var updatePageHeader: Boolean = false
    var updateRvItems: Boolean = false
    var updateRequestType: Boolean = false
    var updateLoadMoreRequestStatus: Boolean = false
}
