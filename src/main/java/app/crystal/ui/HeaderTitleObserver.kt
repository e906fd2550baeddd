/*
 * On any consumable event, schedules a TourMessageRunnable for the fragment, run 200 ms later
 * through the header title view.
 */
package app.crystal.ui

import androidx.lifecycle.Observer
import app.analytics5.ConsumableEvent
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.zomato.ui.lib.atom.ZTextView

class HeaderTitleObserver(private val fragment: CrystalFragmentV2) : Observer<ConsumableEvent<*>> {
    override fun onChanged(it: ConsumableEvent<*>?) {
        // The event's content is never read, so every event triggers the runnable.
        fragment.requireView().findViewById<ZTextView>(R.id.header_title).postDelayed(TourMessageRunnable(fragment), 200)
    }
}
