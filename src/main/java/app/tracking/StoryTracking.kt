package app.tracking

import app.location.TrackingDispatcher
import app.uikit.TrackingHelper
import f.b.b.a.tracking.TrackingHolder

/**
 * Sends a story page's "page_success" tracking once the page is shown, as the type 3 story does
 * when it binds its page; a null page sends nothing.
 */
fun TrackingHelper.trackStoryData(data: TrackingHolder?) {
    if (data != null) {
        TrackingDispatcher.trackEvents(data, "page_success")
    }
}
