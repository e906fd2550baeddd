/*
 * Builds timeline content directly from the page data with no further calls. The title comes from
 * the navigation header, and there is one header row per timeline item.
 */
package app.dine.history.timeline.state

import com.library.zomato.ordering.dine.commons.snippets.timelineHeader.ZDineTimelineHeaderData
import com.library.zomato.ordering.dine.history.DineTimelinePageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class TimelineContentSourceImpl : TimelineContentSource {

    /**
     * A missing navigation header or page title passes null text to ZTextData.create.
     */
    override suspend fun fetchTitle(data: DineTimelinePageData) =
        ZTextData.create(
            26,
            data.navigationHeader?.pageTitle
        )

    override suspend fun buildItems(data: DineTimelinePageData) =
    mutableListOf<UniversalRvData>().apply {
        // Null or empty timelineItems give an empty list. Otherwise three items give three header
        // rows, each built with the flag true.
        data.timelineItems?.takeIf { it.isNotEmpty() }?.forEach {
            add(ZDineTimelineHeaderData.fromTimelineItem(it, true))
        }
    }
}
