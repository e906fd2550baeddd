/*
 * Carries an item's category name, item name and item id under snake_case JSON keys; every field
 * defaults to null, so any subset works.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OrderItemTrackData (
        @SerializedName("category_name") @Expose val categoryName: String? = null,
        @SerializedName("item_name") @Expose val itemName: String? = null,
        @SerializedName("item_id") @Expose val itemId: String? = null
): Serializable
