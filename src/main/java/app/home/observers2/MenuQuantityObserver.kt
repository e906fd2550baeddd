/*
 * Pushes a new item-id-to-quantity map into the home list. For each MenuItemData row whose stored
 * quantity differs from the map's value, it writes the new quantity and rebinds only that
 * position.
 */
package app.home.observers2

import com.library.tonguestun.faworderingsdk.home.FWHomeFragment
import com.library.tonguestun.faworderingsdk.menu.rv.menuitem.MenuItemData
import androidx.lifecycle.Observer

class MenuQuantityObserver<T> constructor(
    private val homeFragment: FWHomeFragment
) : Observer<HashMap<String, Int>> {

    override fun onChanged(itemQuantityMap: HashMap<String, Int>?) {
        itemQuantityMap?.let {
            for (i in 0 until homeFragment.adapter.getItemCount()) {
                val data = homeFragment.adapter.getItemOrNull(i)
                if (data is MenuItemData) {
                    val oldData = homeFragment.adapter.getItemOrNull(i) as? MenuItemData
                    // An id missing from the map yields null, which is stored as 0; for example, a
                    // map of a to 2 changes row a from 1 to 2.
                    val newQuantity = itemQuantityMap[oldData?.itemId]
                    if (oldData?.quantity != newQuantity) {
                        (homeFragment.adapter.getItemOrNull(i) as? MenuItemData)?.quantity = newQuantity ?: 0
                        homeFragment.adapter.notifyItemChanged(i)
                    }
                }

            }
        }
    }
}
