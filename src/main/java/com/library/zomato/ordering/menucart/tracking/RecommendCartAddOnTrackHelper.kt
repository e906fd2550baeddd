/*
 * Three-valued enum that separates adding, removing, and neither.
 */
package com.library.zomato.ordering.menucart.tracking

enum class RecommendCartAddOnTrackHelper {
    ADDING, REMOVING, NONE
}
