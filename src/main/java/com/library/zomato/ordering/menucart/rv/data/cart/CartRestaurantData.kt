/*
 * Wraps CartResInfoData as a single cart list row.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.menucart.models.CartResInfoData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class CartRestaurantData(val data:CartResInfoData): UniversalRvData
