package app.menu.shared

import com.library.zomato.ordering.menucart.models.LimitItemData

/**
 * What the menu and the cart share to check an order's limits: the weight already in the cart
 * and the limits that the restaurant sets.
 */
interface SharedModel {
    val cartWeight: Double

    val limits: List<LimitItemData>?
}
