/*
 * Describes one order as decoded by Gson: its status enum, type, restaurant id, postback string,
 * display flags and the polling and mqtt_data sections.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable, so a response without a key yields null. Java serialization of the
 * whole object succeeds only if every nested type is Serializable too.
 */
data class OrderDetails(
    @Expose @SerializedName("tab_id") val tabId: String?,
    @Expose @SerializedName("status") val status: OrderStatus?,
    @Expose @SerializedName("order_type") val orderType: String?,
    @Expose @SerializedName("res_id") val resId: Int?,
    @Expose @SerializedName("polling_data") val pollingData: PollingData?,
    @Expose @SerializedName("mqtt_data") val mqttData: MqttData?,
    @Expose
    @SerializedName("postback_params")
    val postbackParams: String?,
    @Expose
    @SerializedName("show_order_summary")
    val showOrderSummary: Boolean?,
    @Expose
    @SerializedName("business_type")
    val businessType: BusinessType?,
    @Expose
    @SerializedName("is_post_order_review_enabled")
    val isPostOrderReviewEnabled: Boolean?
) : Serializable
