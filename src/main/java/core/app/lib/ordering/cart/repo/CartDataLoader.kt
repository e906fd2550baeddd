package core.app.lib.ordering.cart.repo

import app.cart.menu.CartDataSource
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PaymentsData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.repo.CartPageLoadCallType
import com.library.zomato.ordering.menucart.repo.OrderStates
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRecommendedOrderItemData
import core.app.lib.ordering.cart.CartLoadListener

/**
 * The cart repository's own operations: it loads, calculates and places the cart. It is the
 * [CartDataSource] the cart screens read, whose lookups it answers under its own names.
 */
interface CartDataLoader : CartDataSource {

    fun getCartRepoItem(menuItemId: String?): ZMenuItem?

    fun getAddress(): CartLocationData?

    fun getGrandTotal(): Double

    fun getSubTotal2(): OrderItem?

    fun makeOrder(forceOrder: Boolean = false, orderStates: OrderStates)

    fun updateRecommendedItems(list: ArrayList<CartRecommendedOrderItemData>?)

    /** With no arguments, a cart interaction recalculates from the local order. */
    fun calculateCart(
        useAddressFromOrder: Boolean = false,
        paymentData: PaymentsData? = null,
        listener: CartLoadListener? = null,
        cartPageLoadCallType: CartPageLoadCallType = CartPageLoadCallType.CART_INTERACTION
    )

    fun addOnTimeOrFree(amount: Double, itemName: String, isApplied: Boolean)

    fun addPriorityDelivery(amount: Double, itemName: String, isApplied: Boolean)

    fun updateTip(tip: Double, shouldTrackAnalytics: Boolean, didTapNudge: Boolean)

    fun updateTip(tip: Double)

    fun removeTip()

    fun removeOrderItem(orderItem: OrderItem)

    fun clearVoucher()

    fun setUseZomatoCredits(isUsingCredits: Boolean)

    override fun getItemById(itemId: String): ZMenuItem? = getCartRepoItem(itemId)

    override fun getCartLocation(): CartLocationData? = getAddress()

    override fun setRecommendedItems(data: ArrayList<CartRecommendedOrderItemData>) = updateRecommendedItems(data)
}
