/*
 * Holds the cart's membership item id, its removal popup text and whether it is added.
 */
package com.library.zomato.ordering.menucart.gold.data

data class ProMenuCartModel(
        var membershipMenuItemId: String? = null,
        var membershipRemovePopupText: String? = null,
        var isMemberShipAdded: Boolean = false)
