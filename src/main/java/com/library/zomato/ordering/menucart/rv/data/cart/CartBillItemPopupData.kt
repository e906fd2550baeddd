/*
 * Popup content for a bill line: a title, order items, and optional bold right text.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.OrderItem

class CartBillItemPopupData(
    val title: String,
    val popUpItems: ArrayList<OrderItem>,
    val showBoldRightText: Boolean = false
)
