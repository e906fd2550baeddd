/*
 * Records the current time under in_app_shown_time when a Play Core task fails.
 */
package app.crystal.ui

import app.utils.Prefs
import com.google.android.play.core.tasks.OnFailureListener

object InAppFailureListener : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Prefs.putLong("in_app_shown_time", System.currentTimeMillis())
    }
}
