/*
 * Builds location query parameters from LocationController and launches a text share. Before each
 * share launches, share stores the caller's completion callback in shared object state, replacing
 * the callback of any earlier share.
 */
package com.library.zomato.ordering.watch

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.location.core.LocationController
import app.location.CurrencyFormatter

object WatchUtils {

    /**
     * Each call returns a new map with every value converted to a string.
     */
    fun getEntityParams() : HashMap<String, String> {
        var map = HashMap<String,String>()

        map["entity_type"] = LocationController.getEntityType()
        map["entity_id"] = LocationController.getEntityId().toString()
        map["presentlat"] = LocationController.getLatitude().toString()
        map["presentlon"] = LocationController.getLongitude().toString()
        map["city_id"] = LocationController.getCityId().toString()

        return map

    }

  var shareActionCallback: (String) -> Unit = { _ -> }

  fun share(context: Context, shareText: String?, shareActionComplete: (String) -> Unit) {
    shareActionCallback = shareActionComplete
    // The broadcast targets VideoShareReceiver with a fixed request code and FLAG_UPDATE_CURRENT,
    // so repeated shares reuse one pending intent.
    CurrencyFormatter.shareText(
        context,
        shareText,
        null,
        PendingIntent.getBroadcast(
                context,
                3939,
                Intent(context, VideoShareReceiver::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            .intentSender
    )
  }
}
