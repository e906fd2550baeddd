/*
 * Describes one ordered item by id, quantity, name and slug, with its option groups nested as
 * OrderItemGroupMiniModel entries.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OrderItemMiniModel(
    @SerializedName("id") @Expose val itemId: String?,
    @SerializedName("quantity") @Expose val quantity: Int?,
    @SerializedName("name") @Expose val itemName: String?,
    @SerializedName("name_slug") @Expose val nameSlug: String?,
    @SerializedName("groups") @Expose var groups: List<OrderItemGroupMiniModel>? = null
) : Serializable
