/*
 * Declares the tracking calls that shared code makes through AppBridge.trackingHandler, each keyed
 * by a TrackingHolder and given common, tracking and item attribute maps. trackOrder alone accepts
 * a null holder and defaults every map to null.
 */
package app.core.json

import com.zomato.ui.lib.uitracking.TrackingData
import f.b.b.a.tracking.TrackingHolder

interface TrackingHandler {
  fun isTrackingEnabled(): Boolean?
  
  fun trackWithAttributes(
    trackingHolder: TrackingHolder,
    commonAttributes: Map<String, Any?>,
    trackingAttributes: Map<String, Any?>,
    commonItem: Map<String, Any?>
  )
  
  fun trackOrder(
    trackingHolder: TrackingHolder?,
    commonAttributes: Map<String, Any?>? = null,
    trackingAttributes: Map<String, Any?>? = null,
    commonItem: Map<String, Any?>? = null
  )
  
  fun trackWithLabel(
    trackingHolder: TrackingHolder,
    trackingName: String,
    commonAttributes: Map<String, Any?>
  )
  
  fun trackEvents(trackingDataList: List<TrackingData>?)
}
