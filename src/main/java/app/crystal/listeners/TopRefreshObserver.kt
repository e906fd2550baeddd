/*
 * On each change, ignores the emitted Boolean and has the top fragment report which items are
 * visible.
 */
package app.crystal.listeners

import com.library.zomato.ordering.crystalrevolution.view.CrystalTopFragment
import androidx.lifecycle.Observer

class TopRefreshObserver(private val fragment: CrystalTopFragment) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        val type = CrystalTopFragment.pageId
        val refresh = data as Boolean?
        fragment.reportItemVisibility()
    }
}
