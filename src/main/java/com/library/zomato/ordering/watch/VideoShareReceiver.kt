/*
 * Pulls the chosen share target's package name from the broadcast extras, hands it to
 * WatchUtils.shareActionCallback, then resets that callback.
 */
package com.library.zomato.ordering.watch

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build

class VideoShareReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        var stringUrl = ""
        // Below API 22 the extras are skipped, so the callback gets an empty string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // The chosen share target arrives as a ComponentName under the first extra key
            stringUrl = (intent?.extras?.keySet()?.firstOrNull()?.let { intent?.extras?.get(it) } as? ComponentName)?.packageName ?: ""
        }
        WatchUtils.shareActionCallback.invoke(stringUrl)
        // Replacing the callback after the call means a callback set for one share is not run
        // again by a later broadcast.
        WatchUtils.shareActionCallback = WatchUtilsShareReceivedClosure
    }
}
