/*
 * Immutable value holder for one tracked menu item, where equality compares all four fields.
 */
package com.library.zomato.ordering.analytics

data class MenuItemTrackData(
    val fbSlug: String,
    val quantity: Int,
    val price: Double,
    val type: String? = ""
)
