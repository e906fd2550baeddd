/*
 * Lists the two feedback kinds, each of which is selected by one GoldFeedbackConfig factory.
 */
package com.application.zomato.red.nitro.goldRating

enum class GoldFeedbackType {
    VISIT_RATING, GDP_CART_FEEDBACK
}
