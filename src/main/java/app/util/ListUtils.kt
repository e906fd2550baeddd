package app.util

import app.analytics.AnalyticsTracker
import app.video.info.VideoItemData

/** Helpers for the rows of a list. */
object ListUtils {

    /** Sends the impression of a video row: its restaurant, its position, its url and the screen type. */
    @JvmStatic
    fun trackVideoImpression(item: VideoItemData) {
        AnalyticsTracker.trackEvent(
            "video_impression",
            item.getVideoResID() ?: "",
            item.getVideoItemIndex() ?: "",
            item.getVideoUrl() ?: "",
            item.getVideoScreenType().toString()
        )
    }
}
