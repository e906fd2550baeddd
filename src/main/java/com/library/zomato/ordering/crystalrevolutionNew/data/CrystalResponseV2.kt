/*
 * Holds a JSON response that Gson maps through SerializedName keys: order details, header,
 * timeline, map, background, blocker and snippet items, plus a server timestamp. @Expose matters
 * only if Gson is built to exclude fields without that annotation. Being Serializable, the whole
 * object can be stored or passed, but only if every nested type is also Serializable at runtime.
 */
package com.library.zomato.ordering.crystalrevolutionNew.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystalrevolution.data.BlockerData
import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import com.library.zomato.ordering.crystalrevolution.data.CrystalSnippetItemsData
import com.library.zomato.ordering.crystalrevolution.data.DeliveryBgData
import com.library.zomato.ordering.crystalrevolution.data.HeaderData
import com.library.zomato.ordering.crystalrevolution.data.MapData
import com.library.zomato.ordering.crystalrevolution.data.OrderDetails

import java.io.Serializable

/**
 * Only mapData and items are var, so only they can be replaced after parsing. blockerItems is the
 * one property declared non-nullable.
 */
data class CrystalResponseV2(
    @SerializedName("order_details") @Expose val orderDetails: OrderDetails?,
    @SerializedName("header_data") @Expose val headerData: HeaderData?,
    @SerializedName("timeline_data") @Expose val timelineData: TimelineDataV2?,
    @Expose @SerializedName("map_data") var mapData: MapData?,
    @SerializedName("delivery_bg_data") @Expose val deliveryBgData: DeliveryBgData?,
    @SerializedName("blocker_data") @Expose val blockerData: BlockerData?,
    @SerializedName("blocker_items") @Expose val blockerItems: List<BlockerItemData>,
    @Expose @SerializedName("items") var items: List<CrystalSnippetItemsData>?,
    @Expose @SerializedName("server_timestamp") val serverTimestamp: Long?
) : Serializable
