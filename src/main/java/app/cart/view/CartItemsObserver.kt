/*
 * Applies partial list updates: each observed (position, item) pair replaces the adapter item at
 * that position.
 */
package app.cart.view

import com.application.zomato.lorneVioV2.cartPage.view.LorneVioV2CartFragment
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class CartItemsObserver<T>(private val fragment: LorneVioV2CartFragment) : androidx.lifecycle.Observer<T> {
    override fun onChanged(data: T) {
        (data as List<Pair<Int, UniversalRvData>>).forEach { pair -> fragment.adapter.updateItem(pair.first, pair.second) }
    }
}
