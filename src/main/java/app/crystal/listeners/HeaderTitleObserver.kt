/*
 * On each LiveData change, posts a CrystalTourMessageRunnable for the fragment onto the header
 * title view, to run after 200 ms.
 */
package app.crystal.listeners

import app.analytics5.ConsumableEvent
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.view.CrystalFragment
import com.zomato.ui.lib.atom.ZTextView
import androidx.lifecycle.Observer

class HeaderTitleObserver<T>(private val fragment: CrystalFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val event = t as ConsumableEvent<*>?
        fragment.requireView().findViewById<ZTextView>(R.id.header_title).postDelayed(CrystalTourMessageRunnable(fragment), 200L)
    }
}
