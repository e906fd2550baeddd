/*
 * Serializable launch model for the order summary page, holding an order id and a page type that
 * defaults to nutrition.
 */
package com.zomato.library.nutrition.pages.summary

import java.io.Serializable

data class GenericOrderSummaryInitModel(
    val orderId: String,
    val pageType: String = NUTRITION
):Serializable {
    companion object {
        const val EXTRA = "extra"
        private const val NUTRITION = "nutrition"
    }
}
