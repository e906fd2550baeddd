/*
 * When invoked, it sends one analytics event for each tracking entry whose table name and
 * trigger-chosen payload are both non-empty. Each event carries watch-duration metadata.
 */
package com.library.zomato.ordering.watch

import com.zomato.ui.lib.uitracking.TrackingData

class VideoV14EventsTrackerTrackVideoShowcaseWatchClosure(
    private val trackingDataList: List<TrackingData>?,
    private val trigger: VideoShowcaseTrigger,
    private val totalWatchTime: Long
) : () -> Unit {
  override fun invoke() {
    trackingDataList?.forEach {
      val tableName = it.tableName.takeIf { it.isNullOrEmpty().not() } ?: return@forEach
      // As an expression, this when must cover every VideoShowcaseTrigger. WATCH reads the "watch"
      // payload, and a null or empty result skips the entry.
      val actionPayload =
          when (trigger) {
            VideoShowcaseTrigger.WATCH -> it.eventNames?.getPayload("watch")
          }?.takeIf { it.isNullOrEmpty().not() } ?: return@forEach
      VideoV14EventsTracker.sendAnalyticsEvent(
          tableName,
          it.commonPayload ?: "",
          actionPayload,
          VideoV14EventsTracker.createWatchDurationMetadata(totalWatchTime)
      )
    }
  }
}
