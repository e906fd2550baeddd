package app.home.observers2

import app.faw.zalvorix.CartInteractor
import com.library.tonguestun.faworderingsdk.home.HomeRepository
import app.utils.CollectionUtils

//Copy the quantities of the cart items into the repository's quantity map
class CartQuantitySyncTask(private val repository: HomeRepository) : Runnable {
    override fun run() {
        // Only positive quantities are copied; entries already in the map for items not in the
        // cart are left unchanged.
        CartInteractor.getInstance()!!.cartItems.filter { !CollectionUtils.isNullOrEmpty(it.items) }.forEach {
            it.items?.forEach { cartItem ->
                if (cartItem.quantity > 0) repository.quantityMap[cartItem.itemId] = cartItem.quantity
            }
        }
    }
}
