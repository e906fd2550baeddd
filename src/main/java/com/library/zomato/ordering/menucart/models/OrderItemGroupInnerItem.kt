/*
 * Identifies one item inside an order item group by id, name and name slug, which Gson maps from
 * id, name and name_slug.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderItemGroupInnerItem(
        @Expose
        @SerializedName("id")
        val itemId: String?,
        @Expose
        @SerializedName("name")
        val itemName: String?,
        @Expose
        @SerializedName("name_slug")
        val nameSlug: String?
) : Serializable
