/*
 * Carries parsed next-page data for menu items and turns it into the model the menu cart starts
 * from. menuCartModel rebuilds an Order from the items and resolves currency and its placement,
 * falling back to the first item. It also decodes postbackParams into query parameters.
 */
package com.library.zomato.ordering.healthy.data

import android.text.TextUtils
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.PercentageOffer
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.DeliveryFlowType
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.OrderType
import app.menu.curation.CartUtils
import app.config.token.NetworkUtils
import java.io.Serializable

data class NextPageDataHealthy(
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("res_data")
    val resCardData: ResCardData? = null,
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("currency")
    val currency: String? = null,
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("affix")
    val affix: String? = null,
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("items")
    val menuItems: List<ZMenuItem>? = null,
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("salt_discount_percentage")
    private val saltDiscountPercentage: Double? = null,
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("postback_params")
    val postbackParams: String? = null,
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("deeplink_params")
    val deeplinkParams: String? = null
) : Serializable {

    companion object {
        /**
         * Wraps one item in a one-element list and copies its currency and affix, with no
         * restaurant data or salt discount.
         */
        fun createData(menuItem: ZMenuItem) = NextPageDataHealthy(
            resCardData = null,
            currency = menuItem.currency,
            affix = menuItem.currencyAffixString,
            menuItems = ArrayList<ZMenuItem>().apply { add(menuItem) },
            saltDiscountPercentage = null
        )
    }

    /**
     * Computed on every read, so each access builds a fresh Order; postbackParams is URL-decoded
     * as UTF-8 before parsing, with null read as an empty string.
     */
    val menuCartModel: MenuCartInitModel
        get() = Order().apply {
            // Clearing first keeps only the current items; if dishes is null, nothing is added.
            dishes?.clear()
            menuItems?.let {
                dishes?.addAll(it.map {
                    // Mutates the shared menu item, resetting its total to the unit price; the
                    // flag passed on is true for quantity 0 or 1.
                    it.totalPrice = it.price
                    CartUtils.helper.createOrderItem(it, (it.quantity <= 1))
                })
            }
        }.run {
            // A missing restaurant id becomes order id 0. The currency falls back to the first
            // item when blank, and is null when the item list is empty.
            MenuCartInitModel(
                resId = (resCardData?.id ?: 0),
                orderType = OrderType.DELIVERY,
                availableOrder = this,
                isPreAddress = false,
                currency = this@NextPageDataHealthy.currency?.takeIf { it.isNotEmpty() } ?: menuItems?.firstOrNull()?.currency,
                currencySuffix = isCurrencySuffix(),
                flowType = DeliveryFlowType.DEFAULT,
                queryParams = NetworkUtils.parseQueryString(
                    java.net.URLDecoder.decode(
                        postbackParams ?: "",
                        java.nio.charset.StandardCharsets.UTF_8.name()
                    )
                )
            )
        }

    /**
     * Truncates a fraction to a whole percent: 0.129 gives 12, 0.25 gives 25, null gives 0.
     */
    fun getSaltDiscountPercentage(): BaseOfferData = PercentageOffer().apply {
        value = ((saltDiscountPercentage ?: 0.0) * 100).toInt()
    }

    /**
     * A non-empty affix decides alone, case-insensitively, so "Suffix" is true and "prefix" false;
     * otherwise the first item's flag is used, or true when there is none.
     */
    fun isCurrencySuffix(): Boolean {
        return affix?.takeIf { !TextUtils.isEmpty(it) }?.equals("suffix", true) ?: menuItems?.firstOrNull()?.isCurrencySuffix ?: true
    }
}

/**
 * Returns an empty string when the receiver, the items, the id or an item at that index is
 * missing.
 */
fun NextPageDataHealthy?.getItemId(index: Int): String {
    return this?.menuItems?.takeIf { it.size > index }?.get(index)?.id ?: ""
}
