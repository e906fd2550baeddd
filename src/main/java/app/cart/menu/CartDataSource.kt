/*
 * Extends CartProvider with cart-level access: looking up an item by id, cart data as LiveData,
 * the cart location, and setting the recommended order items.
 */
package app.cart.menu

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.repo.CartData
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRecommendedOrderItemData

interface CartDataSource : CartProvider {
    fun getItemById(itemId: String): ZMenuItem?
    fun getCartData(): LiveData<CartData>
    fun getCartLocation(): CartLocationData?
    fun setRecommendedItems(data: ArrayList<CartRecommendedOrderItemData>)
}
