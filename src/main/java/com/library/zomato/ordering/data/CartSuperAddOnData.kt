package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Like its neighbours this class is Serializable, so it can travel inside a Serializable
 * parent.
 */
data class CartSuperAddOnData(
    @Expose @SerializedName("item_id") val itemId: String? = null,
    @Expose @SerializedName("super_addon_source") val superAddonSource: String? = null,
    @Expose @SerializedName("should_display_tag") val shouldDisplayTag: Boolean? = null
) : Serializable {
}
