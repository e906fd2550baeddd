/*
 * Syncs the top fragment's adapter with each emitted list, then asks the fragment to report item
 * visibility.
 */
package app.crystal.listeners

import com.library.zomato.ordering.crystalrevolution.view.CrystalTopFragment
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import androidx.lifecycle.Observer

class TopListObserver(private val fragment: CrystalTopFragment) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        val type = CrystalTopFragment.pageId
        val list = data as List<UniversalRvData>?

        if (list.isNullOrEmpty()){
            // A null or empty list clears the adapter instead of replacing its items.
            fragment.adapter?.clear()
        } else {
            fragment.adapter?.replaceItems(list)
        }

        // Visibility is reported after either branch, so the report reflects the new contents.
        fragment.reportItemVisibility()
    }
}
