package common.utils

import app.cart.menu.CartProvider
import app.ext.replacePlaceholders
import app.menu.curation.CartPriceCalculator

/**
 * Helpers that the offer snackbars use: placeholder filling for their texts, and the cart's
 * total item discount.
 */
object ListUtils {

    /** Each "{key}" of [text] replaced by its value; a null text stays null. */
    fun replacePlaceholders(text: String?, values: Map<String, String>): String? = text?.replacePlaceholders(values)

    /** The discount of the cart's selected items on the subtotal without the plan item, with no cart-level offer. */
    fun getTotalDiscount(repo: CartProvider): Double =
        CartPriceCalculator.getTotalDiscount(repo.selectedItems, repo.subtotalWithoutPlanItem, null)
}
