/*
 * Keeps the cart list's gold card row in step with the emitted data. Null removes the existing
 * row, and a value replaces it and refreshes that position. When the list has no gold card row,
 * nothing changes, so a row is never inserted here.
 */
package app.menucart.listeners

import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.menucart.views.CartFragment
import androidx.lifecycle.Observer

class GoldCardObserver<T>(private val fragment: CartFragment) : Observer<GoldCardRVData?> {
    override fun onChanged(goldData: GoldCardRVData?) {
        val index = fragment.adapter.items.indexOfFirst { it is GoldCardRVData }
        if (goldData == null && index != -1) {
            fragment.adapter.removeItemAt(index)
        } else if (goldData != null && index != -1) {
            fragment.adapter.items[index] = goldData
            fragment.adapter.notifyItemChanged(index)
        }
    }
}
