/*
 * Callbacks for adding, removing or updating one checked menu item in the cart.
 */
package app.menucart.listeners

import app.order.summary.checklabel.MenuItemCheckLabel

interface CartItemActionListener {
    fun onItemAdded(item: MenuItemCheckLabel)

    fun onItemRemoved(item: MenuItemCheckLabel)

    fun onItemUpdated(item: MenuItemCheckLabel)
}
