/*
 * Gives a snippet group's placement as a type plus a cart section identifier, both optional
 * strings.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CartSnippetItemPostitionData(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("cart_section_identifier") val cartSectionIdentifier: String? = null
) : Serializable
