/*
 * When invoked, it sends one analytics event for each tracking entry that has a non-empty table
 * name and tap payload. Each event carries metadata built from the total watch time.
 */
package com.library.zomato.ordering.watch

import com.zomato.ui.lib.uitracking.TrackingData

class VideoV14EventsTrackerTrackVideoShowcaseClickedClosure(
    private val trackingDataList: List<TrackingData>?,
    private val totalWatchTime: Long
) : () -> Unit {
  override fun invoke() {
    trackingDataList?.forEach {
      // return@forEach skips only this entry and goes on to the next.
      val tableName = it.tableName.takeIf { it.isNullOrEmpty().not() } ?: return@forEach
      val actionPayload =
          it.eventNames?.tapPayload?.takeIf { it.isNullOrEmpty().not() } ?: return@forEach
      VideoV14EventsTracker.sendAnalyticsEvent(
          tableName,
          it.commonPayload ?: "",
          actionPayload,
          VideoV14EventsTracker.createWatchDurationMetadata(totalWatchTime)
      )
    }
  }
}
