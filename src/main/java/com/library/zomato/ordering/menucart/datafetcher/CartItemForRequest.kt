/*
 * Describes one cart item as Gson serializes it, with snake_case JSON keys set by SerializedName.
 */
package com.library.zomato.ordering.menucart.datafetcher

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and typed as text, count and unit price included, so callers must format
 * numbers as strings before building it.
 */
data class CartItemForRequest(

    @SerializedName("count")
    @Expose
    val count: String?,

    @SerializedName("item_id")
    @Expose
    val itemId: String?,

    @SerializedName("category_id")
    @Expose
    val categoryId: String?,

    @SerializedName("primary_tag_slug")
    @Expose
    val primaryTagSlug: String?,

    @SerializedName("unit_price")
    @Expose
    val unitPrice: String?,

    @SerializedName("secondary_tag_slugs")
    @Expose
    val secondaryTagSlugs: List<String>?,

    @SerializedName("current_source")
    @Expose
    val currentSource: String?,

    @SerializedName("initial_source")
    @Expose
    val initialSource: String?
)
