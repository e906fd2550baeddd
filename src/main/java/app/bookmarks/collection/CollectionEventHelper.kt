package app.bookmarks.collection

import app.core.state.AppBridgeHolder
import f.b.b.a.tracking.TrackingHolder
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionSelectionSnippetData
import java.util.SortedSet

class CollectionEventHelper {
    companion object {
        /**
         * Data that is not a TrackingHolder is ignored, and nothing is tracked while no bridge is
         * set.
         */
        fun handleEvent(data: Any?) {
            (data as? TrackingHolder)?.let { trackingData ->
                AppBridgeHolder.bridge?.trackingHandler?.trackEvents(trackingData.trackingDataList)
            }
        }

        /** The sheet's page was shown: its own tracking data is sent. */
        fun viewed(data: Any?) {
            handleEvent(data)
        }

        /**
         * A save went through: each selection row whose state differs from the one it was loaded
         * with (its value under the selected key of the initial map) sends its tracking data.
         */
        fun submitted(items: List<Any?>?, initialMap: Map<String, SortedSet<String>>) {
            items?.filterIsInstance<BookmarkCollectionSelectionSnippetData>()?.forEach { item ->
                val wasSelected = item.postbackParams?.filterNotNull()?.any { pair ->
                    val value = pair.value
                    value != null && pair.selectedKey?.let { initialMap[it] }?.contains(value) == true
                } ?: false
                if (wasSelected != item.isSelected) {
                    handleEvent(item)
                }
            }
        }
    }
}
