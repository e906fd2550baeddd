/*
 * Forwards analytics events from LiveData to the fragment's callbacks, reading each value as a
 * consumable event holding an event name and a property map.
 */
package app.crystal.listeners

import app.analytics5.ConsumableEvent
import com.library.zomato.ordering.crystalrevolution.view.CrystalFragment
import androidx.lifecycle.Observer

class CrystalPairObserver<T>(private val fragment: CrystalFragment) : Observer<T> {
    override fun onChanged(t: T) {
        (t as ConsumableEvent<Pair<String, HashMap<String, String>>>).getContentIfNotHandled()?.let { it ->
            fragment.callbacks?.trackEvent(it.first, it.second)
        }
    }
}
