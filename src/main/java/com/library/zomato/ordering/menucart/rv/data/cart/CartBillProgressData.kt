/*
 * Stateless recycler row type whose class alone marks a bill progress item.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class CartBillProgressData : UniversalRvData
