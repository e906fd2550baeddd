/*
 * Marker row with no members; its type alone tells the list what to show.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class CartSeparatorSidePaddingData: UniversalRvData
