/*
 * Replaces the run of adapter items that follows an anchor item: it finds indexData in the
 * adapter, removes countOfItemsToRemove items after it, then inserts itemsToBeAdded at that same
 * spot.
 */
package app.home.observers

import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.snippet.listener.AdapterSetup

data class AdapterUpdateDataProvider(
    val itemsToBeAdded: List<UniversalRvData>?,
    val indexData: UniversalRvData?,
    val countOfItemsToRemove: Int
) : AdapterSetup {

    override fun setup(adapter: UniversalAdapter) {
        indexData?.let {
            adapter.getItems().indexOf(it)
        }?.takeIf { it != -1 }?.apply {
            // Nothing happens when indexData is null or absent. Example: anchor at index 4 gives
            // pos 5, so removal and insertion both start at 5.
            val pos = this + 1
            adapter.removeItemRange(pos, countOfItemsToRemove)
            itemsToBeAdded?.let {
                adapter.insertItems(it, pos)
            }
        }
    }
}
