/*
 * Carries an item id, which may be null, together with a quantity.
 */
package com.library.zomato.ordering.menucart.rv.data

class MenuItemPayload(
    val id: String?,
    val qty: Int
)
