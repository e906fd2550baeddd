/*
 * Pairs a cart button's display data with the next action type it leads to.
 */
package com.library.zomato.ordering.dine.suborderCart.data

import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.zomato.ui.lib.snippets.GenericCartButton

data class DineGenericCartButtonData(
    val genericCartButtonData: GenericCartButton.CartButtonData2?,
    val nextActionType: NextActionType?
)
