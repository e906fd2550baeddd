/*
 * Pairs each review interaction origin with the string it carries.
 */
package com.application.zomato.newRestaurant.view

enum class ReviewInteractionSource(val source: String) {
    RATING_ICON("rating_icon"),
    TAB_ICON("tab_icon")
}
