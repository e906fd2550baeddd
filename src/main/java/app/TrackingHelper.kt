/*
 * Sends tracking events for snippet data and recurses into item lists; values of any other type,
 * including null, are ignored.
 */
package app

import app.uikit.TrackingHelper
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import f.b.b.a.tracking.TrackingHolder

fun trackSnippetData(data: Any?) {
    when (data) {
        is SnippetItemListResponse<*> -> {
            // A null item list is skipped, and each item is dispatched again by type.
            data.itemList?.iterator()?.forEach { trackSnippetData(data = it) }
        }

        is TrackingHolder -> {
            TrackingHelper.instance.trackEvents(trackingDataList = data.trackingDataList)
        }
    }
}
