/*
 * Sets out how single order items and whole cart page data become recycler-view row data, with a
 * CartProvider passed to both as shared context.
 */
package app.dine.suborder.cart.payment

import app.cart.menu.CartProvider
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface CartUiMapper {
    fun toCartOrderItem(
        orderItem: OrderItem,
        sharedModel: CartProvider
    ): CartOrderItemData

    fun buildPageItems(
        pageData: DineSuborderCartPageData,
        sharedModel: CartProvider
    ): List<UniversalRvData>
}
