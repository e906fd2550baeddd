package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike its neighbours this class is not Serializable, so it cannot travel inside a Serializable
 * parent.
 */
data class CartSuperAddOnData(
    @Expose @SerializedName("item_id") val itemId: String? = null,
    @Expose @SerializedName("super_addon_source") val superAddonSource: String? = null,
    @Expose @SerializedName("should_display_tag") val shouldDisplayTag: Boolean? = null
) {
}
