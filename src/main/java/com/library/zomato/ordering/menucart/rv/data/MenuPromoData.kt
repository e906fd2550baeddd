/*
 * Wraps a promo and its list index as a row; its open members let subclasses override them.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.OrderPromo
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

open class MenuPromoData(
    open val promo: OrderPromo,
    open val index: Int,
    open var tracked: Boolean = false
) : UniversalRvData
