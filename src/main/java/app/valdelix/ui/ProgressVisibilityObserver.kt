/*
 * Passes each emitted Boolean to the host screen's progress visibility, and any other value makes
 * the cast throw.
 */
package app.valdelix.ui

import androidx.lifecycle.Observer
import com.library.zomato.ordering.crystalrevolution.valdelix.ValdeLixActivity

internal class ProgressVisibilityObserver(val activity: ValdeLixActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        activity.setProgressVisible(value as Boolean)
    }
}
