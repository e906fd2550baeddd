/*
 * Pairs an item id with an integer rank, mapped by Gson to the keys item_id and rank, and
 * serializable through java.io.Serializable.
 */
package com.library.zomato.ordering.menucart.models.tracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MenuItemMiniModel(
        @SerializedName("item_id")
        @Expose
        val itemId: String = "",

        @SerializedName("rank")
        @Expose
        val rank: Int = 0) : Serializable {
    /**
     * Prints just the two fields.
     */
    override fun toString(): String {
        return "MenuItemMiniModel(itemId=${itemId}, rank=${rank})"
    }
}
