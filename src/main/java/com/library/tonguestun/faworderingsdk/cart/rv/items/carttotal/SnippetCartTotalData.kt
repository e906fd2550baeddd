/*
 * Holds the cart's subtotal, tax, refund and grand total as strings, plus a numeric total, for one
 * list row.
 */
package com.library.tonguestun.faworderingsdk.cart.rv.items.carttotal

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class SnippetCartTotalData(
    var subTotal: String,
    var taxes: String? = null,
    var refundAmount: String? = null,
    var grandTotal: String? = null,
    val totalAmount: Double? = 0.0,
) : UniversalRvData
