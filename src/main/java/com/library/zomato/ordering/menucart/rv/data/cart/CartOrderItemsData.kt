/*
 * Title and subtitle row whose expanded flag can be toggled in place.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class CartOrderItemsData(val title:String,
                         val subtitle:String,
                         var expanded:Boolean): UniversalRvData
