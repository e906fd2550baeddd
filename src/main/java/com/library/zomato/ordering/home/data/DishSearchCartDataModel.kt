/*
 * Holds a dish from search results and builds the Bundle that opens its restaurant menu as a
 * bottom sheet, optionally with the dish already added to an order.
 */
package com.library.zomato.ordering.home.data

import android.content.Context
import android.os.Bundle

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.ZMenuItem

import app.location.CurrencyFormatter
import app.menu.curation.CartUtils
import navigation.photos.ServiceHolder

import java.io.Serializable

data class DishSearchCartDataModel(
    @Expose @SerializedName("res_id") val resId: Int? = null,
    @Expose @SerializedName("postback_params") val postbackParams: String? = null,
    @Expose @SerializedName("deeplink_params") val deeplinkParams: String? = null,
    @Expose @SerializedName("item_id") val itemId: String?,
    @Expose @SerializedName("is_customizable") val isCustomizable: Boolean,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("desc") val desc: String? = null,
    @Expose var item: ZMenuItem?
) : Serializable {

    /**
     * Replaces a null item with one carrying only itemId, and this change stays on the model after
     * the call.
     */
    fun getMenuCartBundle(context: Context, addOrder: Boolean = true): Bundle? {
        if (item == null) {
            item = ZMenuItem().apply {
                id = itemId
            }
        }
        return Bundle().apply {
            // A missing resId becomes 0 here and in the intent below.
            putInt("res_id", resId ?: 0)
            if (addOrder) {
                putSerializable(
                    "availableOrder", Order().apply {
                        // Empties whatever dishes the new Order starts with, so the bundle's order
                        // carries just the one item.
                        dishes?.clear()
                        // item!! holds because the null case was filled in above.
                        dishes.add(CartUtils.createOrderItem(item!!))
                    }
                )
            }
            putString("key_interaction_source", "key_interaction_source_search")
            putString(
                "scroll_and_animate_item_id",
                itemId)
            // If ServiceHolder.instance is null, the safe call stores a null intent under this
            // key.
            putParcelable(
                "android.intent.extra.INTENT",
                ServiceHolder.instance?.createIntent(context, resId ?: 0))
            putBoolean("IS_BOTTOM_SHEET_MODE", true)
            putString(CurrencyFormatter.DEEPLINK_PARAMS_KEY, deeplinkParams)
            putString("postback_params", postbackParams)
        }
    }

}
