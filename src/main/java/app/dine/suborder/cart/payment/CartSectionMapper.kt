/*
 * Describes how a loaded state and each kind of cart action is turned into a mutable list of
 * CartUpdate values. Item edit and item remove also receive the CartProvider as extra context.
 */
package app.dine.suborder.cart.payment

import app.cart.menu.CartProvider
import app.dine.checkout.cart.model.CartUpdate
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageModel

interface CartSectionMapper {
    fun mapLoaded(action: CartState.LoadedState): MutableList<CartUpdate>
    fun mapItemEdit(
        action: CartAction.ItemEdit,
        sharedModel: CartProvider
    ): MutableList<CartUpdate>

    fun mapItemRemove(
        action: CartAction.ItemRemove,
        sharedModel: CartProvider
    ): MutableList<CartUpdate>

    fun mapRefresh(action: CartAction.Refresh): MutableList<CartUpdate>
    fun mapPageState(action: CartAction.SingleSelectChanged): MutableList<CartUpdate>
    fun mapCheckout(action: CartAction.Checkout): MutableList<CartUpdate>
    /**
     * Unlike the actions' own page models, which may be null, the page model passed here is
     * non-null.
     */
    fun mapSelection(
        action: CartAction.SelectionChanged,
        sharedModel: DineSuborderCartPageModel
    ): MutableList<CartUpdate>
    fun mapSpecialInstructions(action: CartAction.SpecialInstructionsChanged): MutableList<CartUpdate>
}
