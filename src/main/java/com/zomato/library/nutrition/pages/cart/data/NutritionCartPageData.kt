/*
 * Carries the whole cart page response, from status, message and delivery address to the validated
 * cart, header, sections and payment SDK data, each left null when the JSON omits it.
 */
package com.zomato.library.nutrition.pages.cart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.nutrition.models.NutritionCartMetaData
import com.zomato.library.nutrition.commons.models.NutritionCartNetworkData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.BaseTrackingData

import java.io.Serializable

/**
 * Each element of sections is declared as NutritionCartSection, so Gson parses it through that
 * interface's JsonAdapter. An element whose type is missing or unknown comes back null, so the
 * list can hold null entries.
 */
data class NutritionCartPageData(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("meta_data") val metaData: NutritionCartMetaData? = null,
    @Expose @SerializedName("delivery_address") val userAddress: UserAddress? = null,
    @Expose @SerializedName("cart") val validatedCart: NutritionCartNetworkData? = null,
    @Expose @SerializedName("post_call_action") val postCallActionItemData: ActionItemData? = null,
    @Expose @SerializedName("header_data") val headerData: NutritionCartHeaderData? = null,
    @Expose @SerializedName("sections") val sections: List<NutritionCartSection>? = null,
    @Expose @SerializedName("payment_sdk_data") val paymentSdkData: NutritionPaymentSdkData? = null,
    @Expose @SerializedName("postback_params") val postbackParams: String? = null
) : BaseTrackingData(), Serializable
