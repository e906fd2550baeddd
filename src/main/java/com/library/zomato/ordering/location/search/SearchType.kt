package com.library.zomato.ordering.location.search

/**
 * Defines the search type; [locationSearchType] is its string value, null for DEFAULT and INVALID.
 */
enum class SearchType {
    /**
     * Order is part of ordinal values and serialized form, so append new constants rather than
     * insert.
     */
    DEFAULT, CITY, PRECIZE, GOOGLE_PLACE, INVALID;

    val locationSearchType: String?
        get() = when (this) {
            // The constant is spelled PRECIZE but its string value is "precise".
            PRECIZE -> "precise"
            CITY -> "city"
            GOOGLE_PLACE -> "google_place"
            else -> null
        }
}
