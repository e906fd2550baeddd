/*
 * Mutable, serializable outcome of rating an order: score, optional comment and optional map of
 * string lists, tied to an order id.
 */
package com.library.tonguestun.faworderingsdk.orderrating.models

import app.order.id.OrderIdHolder
import java.io.Serializable

data class FwOrderRatingResultModel(
    var rating: Int,
    var comment: String?,
    var result: HashMap<String, List<String>>?,
    override val orderId: String
) : OrderIdHolder, Serializable
