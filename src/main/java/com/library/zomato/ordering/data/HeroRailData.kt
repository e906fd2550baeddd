/*
 * A Gson-mapped, serializable record holding a menu id, a category id, a tracking dish type and a
 * mutable list of item ids.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HeroRailData(
    @Expose @SerializedName("menu_id") val menuId: String? = null,
    @Expose @SerializedName("category_id") val categoryId: String? = null,
    @Expose @SerializedName("item_ids") var itemIds : ArrayList<String>? = ArrayList(),
    @Expose @SerializedName("tracking_dish_type") val trackingDishType : String? = null

) : Serializable,Cloneable {
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Object.clone makes a shallow copy, so the clone and the original share the same itemIds
        // list object.
        return super.clone()
    }
}
