/*
 * When a Play Core task fails, records the current time under the in_app_shown_time preference.
 */
package app.crystal.listeners

import app.utils.Prefs
import com.google.android.play.core.tasks.OnFailureListener

object PaymentFailureListener : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Prefs.putLong("in_app_shown_time", System.currentTimeMillis())
    }

}
