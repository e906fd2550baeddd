/*
 * Closes the host screen with its result on any emission, whatever the emitted value is.
 */
package app.valdelix.ui

import androidx.lifecycle.Observer
import com.library.zomato.ordering.crystalrevolution.valdelix.ValdeLixActivity

internal class FinishObserver(val activity: ValdeLixActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        activity.closeWithResult()
    }
}
