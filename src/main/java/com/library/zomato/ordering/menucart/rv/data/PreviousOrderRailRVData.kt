/*
 * Recycler row model for the previous-order rail, built from OrderItem entries with a header,
 * optional button, precomputed price string, resId and tracking flag; all fields are vars,
 * itemsAdded defaults to false and maxLimit to 0.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.OrderItem
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class PreviousOrderRailRVData(var porItems: List<OrderItem>,
                              var header: TitleRvData?,
                              var itemsAdded: Boolean = false,
                              var buttonData: ButtonData?,
                              var computedPrice: String?,
                              var resId: Int,
                              var isTracked: Boolean,
                              var maxLimit: Int = 0
) : UniversalRvData
