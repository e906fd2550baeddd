package app.ui.call

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Dials a restaurant's number from the activity once the call permission is in place; source is
 * the code the call result came with (a call source or the restaurant id).
 */
open class RestaurantCallHandler(private val activity: Activity, private val phoneNumber: String?, val source: Int) {

    /** Starts the call; nothing happens when the activity is finishing or destroyed. */
    fun execute(params: Any?) {
        if (activity.isFinishing || activity.isDestroyed) return
        activity.startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNumber")))
    }
}
