package app.extensions.common.cart.helpers.repo

import app.cart.menu.CartProvider
import app.menu.curation.CartUtils

/**
 * The item ids of everything in the cart, joined with commas (for tracking).
 */
fun CartProvider.getCurrentCartItemsIdsSeparatedByComma(): String =
    CartUtils.getItemIds(CartUtils.flattenCart(selectedItems))
