/*
 * Holds the whole payload of a crystal screen as Gson maps it from snake_case JSON keys: header,
 * banners, map, delivery background, announcement, blocker, order status, snippet items and a
 * server timestamp. It implements Serializable so the parsed response can be passed through Java
 * serialization.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only mapData, orderStatusData and items are var, so only these can be swapped after parsing; the
 * other fields keep what Gson set.
 */
data class CrystalResponse(
    @SerializedName("order_details") @Expose val orderDetails: OrderDetails?,
    @SerializedName("header_data") @Expose val headerData: HeaderData?,
    @SerializedName("banners") @Expose val banners: List<CrystalSnippetItemsData>?,
    @SerializedName("map_data") @Expose var mapData: MapData?,
    @SerializedName("delivery_bg_data") @Expose val deliveryBgData: DeliveryBgData?,
    @SerializedName("announcement_data") @Expose val announcementData: AnnouncementData?,
    @SerializedName("blocker_data") @Expose val blockerData: BlockerData?,
    @SerializedName("blocker_items") @Expose val blockerItems: List<BlockerItemData>,
    @SerializedName("order_status_data") @Expose var orderStatusData: OrderStatusData?,
    @SerializedName("items") @Expose var items: List<CrystalSnippetItemsData>?,
    @SerializedName("server_timestamp") @Expose val serverTimestamp : Long?
) : Serializable
