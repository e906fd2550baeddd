/*
 * Carries the settings for opening a restaurant's menu and cart, and moves them between Android
 * components in one of two ways. toBundle flattens most fields into string-keyed Bundle entries.
 * The Parcelable path writes every field in a fixed order in writeToParcel, and the Parcel
 * constructor reads them back in that same order. The first 23 values go through the primary
 * constructor. Query params, offers, extraParam and orderId are then read in the constructor body.
 */
package com.library.zomato.ordering.menucart.models

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.config.token.getQueryParamsMap
import app.location.CurrencyFormatter
import app.utils.Prefs
import com.library.zomato.ordering.data.Offer
import com.library.zomato.ordering.data.Order
import java.io.Serializable

class MenuCartInitModel @JvmOverloads constructor(
    var resId: Int,
    var orderType: OrderType,
    val isPreAddress: Boolean,
    val vendorId: Int? = null,
    val eventId: Int? = null,
    val deepLink: String? = null,
    var source: String = "res",
    val isBottomSheetMode: Boolean = true,
    val restaurantContext: Boolean = false,
    var isSelected: Boolean = false,
    val isPickup: Boolean = false,
    val isScheduled: Boolean = false,
    var availableOrder: Order? = null,
    val sourceParams: String? = null,
    val postbackParams: String? = null,
    var goToCart: Boolean = false,
    val currency: String? = null,
    val currencyCode: String? = null,
    var currencySuffix: Boolean = true,
    val flowType: DeliveryFlowType = DeliveryFlowType.DEFAULT,
    var countryId: Int? = null,
    var scrollItemId: String? = null,
    var isOrpEnabled : Boolean = Prefs.getBoolean("is_orp_enabled", false),
    var queryParams: Map<String, String>? = null,
    var offers: java.util.ArrayList<Offer>? = null,
    var extraParam: String? = null,
    var orderId : String? = null
) : Parcelable {
    /** Set when this cart must not be saved for later (the saved cart is left as it is). */
    var skipCartSave: Boolean = false

    /** The link's extra parameters ([queryParams]), which the cart's bill request sends too. */
    val extraParams: Map<String, String>? get() = queryParams

    /** A dine-out page: the restaurant is visited, not ordered from online. */
    fun isOfflineMode(): Boolean = orderType == OrderType.DINEOUT

    /**
     * Nullable ints (countryId, vendorId, eventId) are put only when set, so a missing key means
     * null. isSelected, isScheduled, isOrpEnabled, offers and extraParam are not put in the
     * bundle.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putInt("res_id", resId)
        bundle.putString("delivery_mode", orderType.deliveryModePickup)
        bundle.putString("delivery_flow_type", flowType.flow)
        bundle.putBoolean("is_pre_address", isPreAddress)
        countryId?.let {
            bundle.putInt("country_id", it)
        }

        bundle.putString("currency", currency)
        bundle.putString("currency_code", currencyCode)
        bundle.putBoolean("currency_suffix", currencySuffix)
        vendorId?.let { bundle.putInt("vendor_id", it) }
        eventId?.let { bundle.putInt("event_id", it) }
        bundle.putString(CurrencyFormatter.DEEP_LINK_KEY, deepLink)
        bundle.putBoolean("is_pickup", isPickup)
        bundle.putBoolean("IS_BOTTOM_SHEET_MODE", isBottomSheetMode)
        bundle.putString("key_interaction_source", source)
        bundle.putBoolean("restaurant_context", restaurantContext)
        bundle.putSerializable("availableOrder", availableOrder)
        bundle.putBoolean("go_to_cart", goToCart)
        bundle.putString(CurrencyFormatter.SOURCE_PARAMS_KEY, sourceParams)
        bundle.putString("postback_params", postbackParams)
        bundle.putString("scroll_and_animate_item_id", scrollItemId)
        // The safe cast stores null if the map's runtime class is not Serializable. A HashMap
        // passes.
        bundle.putSerializable("query_params_map", queryParams as? Serializable)
        bundle.putString("order_id", orderId)
        return bundle
    }

    /**
     * Returns true only when the deep link's flow_type query parameter is exactly "grocery".
     */
    fun isGroceryFlow() = deepLink.getQueryParamsMap()["flow_type"] == "grocery"

    /* Parcelable implementation */

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each write here must line up with a read in the Parcel constructor below. Adding,
        // removing or reordering a field on one side only shifts every later value.
        parcel.writeInt(resId)
        // The enum is written by name and read back with valueOf, so renaming a constant breaks
        // unparceling. A null string falls back to DELIVERY.
        parcel.writeString(orderType.name)
        // Booleans are written as single bytes and read back as "not zero".
        parcel.writeByte(if (isPreAddress) 1 else 0)
        // writeValue keeps null distinct from 0 for these optional ids.
        parcel.writeValue(vendorId)
        parcel.writeValue(eventId)
        parcel.writeString(deepLink)
        // source is non-null, and the reader relies on that with !!.
        parcel.writeString(source)
        parcel.writeByte(if (isBottomSheetMode) 1 else 0)
        parcel.writeByte(if (restaurantContext) 1 else 0)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeByte(if (isPickup) 1 else 0)
        parcel.writeByte(if (isScheduled) 1 else 0)
        parcel.writeSerializable(availableOrder)
        parcel.writeString(sourceParams)
        parcel.writeString(postbackParams)
        parcel.writeByte(if (goToCart) 1 else 0)
        parcel.writeString(currency)
        parcel.writeString(currencyCode)
        parcel.writeByte(if (currencySuffix) 1 else 0)
        parcel.writeString(flowType.flow)
        // A null countryId is written as 0, so it comes back as 0 rather than null.
        parcel.writeInt(countryId ?: 0)
        parcel.writeString(scrollItemId)
        parcel.writeByte(if (isOrpEnabled) 1 else 0)
        // The map is written as a count followed by key/value pairs. A null map is written as
        // count 0, so it is read back as an empty map, not null.
        if (queryParams == null) {
            parcel.writeInt(0)
        } else {
            queryParams?.let {
                parcel.writeInt(it.size)
                for ((key, value) in it) {
                    parcel.writeString(key)
                    parcel.writeString(value)
                }
            }
        }
        parcel.writeSerializable(offers)
        parcel.writeString(extraParam)
        parcel.writeString(orderId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin evaluates these arguments left to right, so the reads run in the same order as the
     * writes above.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel : Parcel) : this(
        parcel.readInt(), OrderType.valueOf(parcel.readString() ?: OrderType.DELIVERY.name), parcel.readByte() != 0.toByte(),
        parcel.readValue(Int::class.java.classLoader) as? Int, parcel.readValue(Int::class.java.classLoader) as? Int, parcel.readString(),
        parcel.readString()!!, parcel.readByte() != 0.toByte(), parcel.readByte() != 0.toByte(), parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(), parcel.readByte() != 0.toByte(), parcel.readSerializable() as Order?, parcel.readString(),
        parcel.readString(), parcel.readByte() != 0.toByte(), parcel.readString(), parcel.readString(), parcel.readByte() != 0.toByte(),
        DeliveryFlowType.valueOf(parcel.readString() ?: DeliveryFlowType.DEFAULT.name),
        parcel.readInt(), parcel.readString(), parcel.readByte() != 0.toByte()
    ) {
        // Reads the count written above, then that many key/value string pairs. Entries missing a
        // key or a value are left out of the map.
        val map = HashMap<String, String>()
        val queryParamsListSize = parcel.readInt()
        for (i in 0 until queryParamsListSize) {
            val key = parcel.readString()
            if (key != null) {
                val value = parcel.readString()
                if (value != null) map[key] = value
            }
        }
        queryParams = map

        // The safe cast turns a null or non-ArrayList value into null.
        offers = parcel.readSerializable() as? ArrayList<Offer>
        extraParam = parcel.readString()
        orderId = parcel.readString()
    }

    /**
     * Android finds this CREATOR to rebuild instances. newArray returns an array of nulls of the
     * requested size.
     */
    companion object CREATOR : Parcelable.Creator<MenuCartInitModel> {
        override fun createFromParcel(parcel: Parcel): MenuCartInitModel {
            return MenuCartInitModel(parcel)
        }

        override fun newArray(size: Int): Array<MenuCartInitModel?> {
            return arrayOfNulls(size)
        }
    }
}
