/*
 * Holds one named group within a cart item and its inner items, read from the JSON keys id, name,
 * name_slug and items.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * items defaults to null when the model is built in code without it.
 */
data class OrderItemGroupMiniModel(
        @SerializedName("id") @Expose val itemId: String?,
        @SerializedName("name") @Expose val itemName: String?,
        @SerializedName("name_slug") @Expose val nameSlug: String?,
        @SerializedName("items") @Expose val items: List<OrderItemGroupInnerItem>? = null
) : Serializable
