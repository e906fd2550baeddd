/*
 * Shared type for dine page sections, decoded by DinePageSectionDeserializer according to their
 * type.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.JsonAdapter

import java.io.Serializable

@JsonAdapter(DinePageSectionDeserializer::class)
interface DinePageSection :
    Serializable {
    val type: String?
}
