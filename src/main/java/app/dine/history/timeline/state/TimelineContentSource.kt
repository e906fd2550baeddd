/*
 * Contract for turning a timeline page response into its title text and its list items; both calls
 * suspend, so they must run inside a coroutine.
 */
package app.dine.history.timeline.state

import com.library.zomato.ordering.dine.history.DineTimelinePageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface TimelineContentSource {
    suspend fun fetchTitle(data: DineTimelinePageData): ZTextData
    suspend fun buildItems(data: DineTimelinePageData): List<UniversalRvData>
}
