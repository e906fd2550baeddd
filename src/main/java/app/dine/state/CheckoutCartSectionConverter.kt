/*
 * Declares builders that turn each cart section's input, together with the shared page model, into
 * a list of CartUpdate entries for the checkout cart.
 */
package app.dine.state

import app.dine.checkout.cart.model.CartUpdate
import app.dine.state.CheckoutCartInput.BillInput
import app.dine.state.CheckoutCartInput.CartBannerInput
import app.dine.state.CheckoutCartInput.CartHeaderInput
import app.dine.state.CheckoutCartInput.SubOrderInput
import app.dine.state.CheckoutCartInput.TipInput
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartPageModel

interface CheckoutCartSectionConverter {

    fun buildHeaderItems(
        input: CartHeaderInput,
        pageModel: DineCheckoutCartPageModel
    ): List<CartUpdate>

    fun buildBannerItems(
        input: CartBannerInput,
        pageModel: DineCheckoutCartPageModel
    ): List<CartUpdate>

    fun buildSubOrderSectionItems(
        input: SubOrderInput,
        pageModel: DineCheckoutCartPageModel
    ): List<CartUpdate>

    fun buildBillItems(
        input: BillInput,
        pageModel: DineCheckoutCartPageModel
    ): List<CartUpdate>

    /**
     * Unlike the other builders, the tip builder also returns a map from string keys to booleans
     * alongside its updates, so callers must unpack the pair.
     */
    fun buildTipItems(
        input: TipInput,
        pageModel: DineCheckoutCartPageModel
    ): Pair<List<CartUpdate>, Map<String, Boolean>>
}
