/*
 * When invoked, it sends an analytics event for each tracking entry that has a non-empty table
 * name and impression payload. The event uses the common payload, or an empty string, and no
 * metadata.
 */
package com.library.zomato.ordering.watch

import com.zomato.ui.lib.uitracking.TrackingData

/**
 * Tracks an impression of a watch tab snippet.
 */
class VideoV14EventsTrackerTrackWatchTabSnippetImpressionClosure(private val trackingDataList: List<TrackingData>?) :
    () -> Unit {
  override operator fun invoke() {

    trackingDataList?.forEach {
      val tableName = it.tableName.takeIf { it.isNullOrEmpty().not() } ?: return@forEach
      // A null or empty impression payload skips only this entry.
      val actionPayload =
          it.eventNames?.impressionPayload?.takeIf { it.isNullOrEmpty().not() } ?: return@forEach

      VideoV14EventsTracker.sendAnalyticsEvent(
          tableName,
          it.commonPayload ?: "",
          actionPayload,
          emptyMap()
      )
    }
  }
}
