/*
 * When invoked, it sends an analytics event for each tracking entry that has a non-empty table
 * name and tap payload. The event uses the entry's common payload, or an empty string, and no
 * metadata.
 */
package com.library.zomato.ordering.watch

import com.zomato.ui.lib.uitracking.TrackingData

/**
 * Tracks a tap on a watch tab snippet.
 */
class VideoV14EventsTrackerTrackWatchTabSnippetClickedClosure(private val trackingDataList: List<TrackingData>?) :
    () -> Unit {
  override operator fun invoke() {

    trackingDataList?.forEach {
      // A null or empty table name skips only this entry.
      val tableName = it.tableName.takeIf { it.isNullOrEmpty().not() } ?: return@forEach
      val actionPayload =
          it.eventNames?.tapPayload?.takeIf { it.isNullOrEmpty().not() } ?: return@forEach

      VideoV14EventsTracker.sendAnalyticsEvent(
          tableName,
          it.commonPayload ?: "",
          actionPayload,
          emptyMap()
      )
    }
  }
}
