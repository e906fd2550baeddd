/*
 * Serializable input for order rating: an insertion-ordered map from each string pair to a list of
 * string pairs, rating details, order id, and a starting rating of 0 by default.
 */
package com.library.tonguestun.faworderingsdk.orderrating.models

import com.library.tonguestun.faworderingsdk.user.models.RatingDetails
import app.order.id.OrderIdHolder
import java.io.Serializable

data class FwOrderRatingDialogModel(
    val data: LinkedHashMap<Pair<String, String>, List<Pair<String, String>>>,
    val ratingDetails: RatingDetails,
    override val orderId: String,
    var initRating: Int = 0
) : OrderIdHolder, Serializable
