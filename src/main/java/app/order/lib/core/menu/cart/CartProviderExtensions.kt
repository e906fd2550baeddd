package app.order.lib.core.menu.cart

import app.cart.menu.CartProvider

/** The number of items in the cart, each counted by its quantity. */
fun CartProvider.getTotalOrderItems(): Int =
    selectedItems.values.sumOf { items -> items.sumOf { it.quantity } }

/** True while the user is a Pro member. */
fun CartProvider.isProContext(): Boolean = isProMember

/** True when the cart holds at least one item. */
fun CartProvider.hasItemsAvailable(): Boolean = getTotalOrderItems() > 0
