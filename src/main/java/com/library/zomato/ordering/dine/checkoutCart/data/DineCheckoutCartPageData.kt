/*
 * Gson model for the checkout cart page response, tying its JSON keys to the header, cart item
 * sections, payment SDK data, order-placing UI and blocker data.
 */
package com.library.zomato.ordering.dine.checkoutCart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystalrevolution.data.BlockerData
import com.library.zomato.ordering.dine.commons.DineGradientBannerSection
import com.library.zomato.ordering.dine.commons.DinePageSection
import java.io.Serializable

/**
 * Every property defaults to null, so Kotlin generates a no-argument constructor; Gson then fills
 * only the keys present in the JSON, for example pay_bill_ui into placingOrderUIData.
 */
data class DineCheckoutCartPageData(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("page_header") @Expose val pageHeader: DineCheckoutCartPageHeaderData? = null,
    @SerializedName("header") @Expose val cartHeaderData: DineGradientBannerSection? = null,
    @SerializedName("cart_items") @Expose val cartItemsList: List<DinePageSection>? = null,
    @SerializedName("current_config") @Expose val currentConfig: String? = null,
    @SerializedName("payment_sdk_data") @Expose val paymentSdkData: DinePaymentSdkData? = null,
    @SerializedName("pay_bill_ui") @Expose val placingOrderUIData: DineCheckoutCartPlacingOrderData? = null,
    @SerializedName("blocker_data") @Expose val blockerData: BlockerData? = null,

    ): Serializable
