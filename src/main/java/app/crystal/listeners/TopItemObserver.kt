/*
 * Removes each emitted item from the top fragment's adapter.
 */
package app.crystal.listeners

import com.library.zomato.ordering.crystalrevolution.view.CrystalTopFragment
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import androidx.lifecycle.Observer

class TopItemObserver(private val fragment: CrystalTopFragment) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        // A null emission throws at the non-null assertion when the adapter exists; when there is
        // no adapter, the argument is never evaluated.
        val cast = data as UniversalRvData?
        fragment.adapter?.removeItem(cast!!)
    }
}
