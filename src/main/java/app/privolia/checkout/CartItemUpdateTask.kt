/*
 * Applies one quantity change for a cart item to the local cart and tells the checkout screen
 * about it. A quantity of zero or less removes the row, a change from zero inserts a new row built
 * from the menu data, and any other change rewrites the stored quantity. Each path reports the
 * change to analytics through trackCartItemChange. Afterwards it checks whether any section still
 * holds items and posts events the screen observes.
 */
package app.privolia.checkout

import app.faw.zalvorix.CartInteractor
import app.menu.db.MenuItem2
import app.utils.CollectionUtils
import com.library.tonguestun.faworderingsdk.menu.rv.menuitem.MenuItemData

class CartItemUpdateTask(val viewModel: CheckoutViewModel, val newQuantity: Int, val itemId: String?, val previousQuantity: Int, val menuItemData: MenuItemData) : Runnable {

    override fun run() {
        var cartItem: MenuItem2? = null
        if (newQuantity <= 0) {
            // Read before removal so the analytics call still gets the item's fields.
            cartItem = CartInteractor.instance!!.getCartItem(itemId.orEmpty())
            CartInteractor.instance!!.removeItem(itemId.orEmpty())
            CheckoutViewModel.trackCartItemChange(viewModel, newQuantity, previousQuantity, cartItem, menuItemData.isPromotedItem)
        } else {
            if (previousQuantity == 0) {
                cartItem = MenuItem2(itemId.orEmpty(), menuItemData.counterId, menuItemData.itemName, "", -1, menuItemData.statusImage
                                                                                                    ?: "", newQuantity, menuItemData.price, true, menuItemData.calories
                                                                                                                                                  ?: "")
                CartInteractor.instance!!.menuDao.insertItem(cartItem)
            } else {
                cartItem = CartInteractor.instance!!.getCartItem(itemId.orEmpty())
                // With no stored row nothing is written, yet analytics still runs with a null
                // item.
                if (cartItem != null) {
                    cartItem.quantity = newQuantity
                    CartInteractor.instance!!.menuDao.updateItem(cartItem)
                }
            }
            CheckoutViewModel.trackCartItemChange(viewModel, newQuantity, previousQuantity, cartItem, menuItemData.isPromotedItem)
        }
        val cartItems = CartInteractor.instance!!.cartItems
        val filteredCartItems = cartItems.filterTo(ArrayList()) {!CollectionUtils.isNullOrEmpty(it.items)}
        if (CollectionUtils.isNullOrEmpty(filteredCartItems)) {
            viewModel.clearCartEvent.postValue(null)
        }
        // Re-posting the current value makes observers run again with the same instrument.
        viewModel.selectedPaymentInstrument.postValue(viewModel.selectedPaymentInstrument.value)
        viewModel.itemCountChangedEvent.postValue(Pair(itemId, newQuantity))
    }
}
