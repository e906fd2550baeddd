/*
 * Immutable data for one order-token status row in a universal recycler list; each field defaults
 * to null or false, so callers may omit any.
 */
package com.library.tonguestun.faworderingsdk.orderstatus.rv.items.snippetordertokenstatus

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class SnippetOrderTokenStatusData(
    val tokenNo: String? = null,
    val orderTokenReceiptBackground: String? = null,
    val orderStatusImageUrl: String? = null,
    val isOrderStatusAnimation: Boolean = false,
    val orderPlacedTime: String? = null
) : UniversalRvData
