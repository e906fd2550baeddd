/*
 * Stateless recycler row type whose class alone marks a broad separator.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class CartBroadSeparatorData : UniversalRvData
