/*
 * Request payload for creating an order, serialized by Gson under the snake_case keys in each
 * SerializedName annotation. It bundles payment method details, tokens, the CreateOrderItem lines
 * and optional details of the last initiated order.
 */
package com.library.tonguestun.faworderingsdk.cart.api

import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CreateOrderRequestBody(
    @Expose @SerializedName("fpayment_provider_id") val fPaymentProviderId: String?,
    @Expose @SerializedName("zpayment_method_id") val zPaymentMethodId: String,
    @Expose @SerializedName("zpayment_method_type") val zPaymentMethodType: String,
    @Expose @SerializedName("payment_payload") val paymentPayload: String,
    @Expose @SerializedName("token") val token: String,
    @Expose @SerializedName("zomato_user_token") val userToken: String,
    @Expose @SerializedName("client") val zomatoUserClientId: String,
    @Expose @SerializedName("food_items") val food_items: List<CreateOrderItem>,
    @Expose @SerializedName("auth") val auth: JsonObject? = null,
    @Expose @SerializedName("last_order_details") val lastInitiatedOrderDetails: LastInitiatedOrderDetails?,
) : Serializable
