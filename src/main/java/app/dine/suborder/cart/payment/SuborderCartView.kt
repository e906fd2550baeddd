/*
 * Cart repository contract built on CartProvider. It exposes the page model as LiveData, accepts
 * actions, results and error states, and supplies the order JSON, postback parameters and total
 * amount.
 */
package app.dine.suborder.cart.payment

import androidx.lifecycle.LiveData
import app.cart.menu.CartProvider
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageModel

interface SuborderCartView: CartProvider {
    val pageModel: LiveData<DineSuborderCartPageModel>
    fun handleActionRequest(action: CartAction)
    fun handleActionError(state: CartState)
    fun handleActionResult(response: PageState)
    fun getOrderJson(): String
    fun getMenuPostbackParams(): String
    fun getDeeplinkPostbackParams(): String?
    fun getTotalAmount(): String
}
