package app.cart.view

import com.application.zomato.lorneVioV2.cartPage.view.LorneVioV2CartFragment

class CartItemsObserver<T>(private val fragment: LorneVioV2CartFragment) : androidx.lifecycle.Observer<T> {
    override fun onChanged(data: T) {
        (data as List<Pair<Int, Any>>).forEach { pair -> LorneVioV2CartFragment.getAdapter(fragment).updateItem(pair.first, pair.second) }
    }
}
