package app.core.ui.cart.list.data.model

import app.ui.snippet.listener.ComparableItem

/**
 * An item of the cart page list: compared by id and hash, and parsed by its "type".
 */
interface CartListItem : ComparableItem {
    val type: String?
}
