/*
 * Row data for an order rating prompt, where rating defaults to 0 and rated to false.
 */
package com.library.tonguestun.faworderingsdk.orderstatus.rv.items.rating

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class OrderRatingData(
        val title: String?,
        val subTitle: String?,
        val rating: Int? = 0,
        var rated: Boolean = false
) : UniversalRvData
