/*
 * Models the whole cart page response parsed by Gson, with each property bound to the key in its
 * @SerializedName: status and message, a header, a list of section items, payment SDK data, extra
 * data and pay-related fields. The companion object gathers string constants for section and bill
 * item types and for two of the response keys.
 */
package com.application.zomato.lorneVioV2.cartPage.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.basePaymentHelper.GenericPaymentSdkData
import com.zomato.ui.lib.organisms.BaseTrackingData

import app.lornevio.cart.models.LorneVioSectionItem
import app.restaurant.actioncards.ZPayData

/**
 * Every parameter defaults to null, so the class can be built with no arguments and any absent key
 * stays null. canUseZPay is an Int read from "can_pay", not a Boolean, and postBackParams stays a
 * raw string.
 */
class LorneVioV2CartPageData(
        @SerializedName("status")
        @Expose
        val status: String? = null,
        @SerializedName("message")
        @Expose
        val message: String? = null,
        @SerializedName("current_config")
        @Expose
        val currentConfig: String? = null,
        @SerializedName("postback_params")
        @Expose
        val postBackParams: String? = null,
        @SerializedName("header")
        @Expose
        val toolbarData: LorneVioV2ToolbarData? = null,
        @SerializedName("items")
        @Expose
        val items: List<LorneVioSectionItem>? = null,
        @SerializedName("payment_sdk_data")
        @Expose
        val paymentSdkData: GenericPaymentSdkData? = null,
        @SerializedName("extra_data")
        @Expose
        val extraData: LorneVioV2ExtraData? = null,
        @SerializedName("can_pay")
        @Expose
        val canUseZPay: Int? = null,
        @SerializedName("zpay_data")
        @Expose
        val zpayData: ZPayData? = null
) : BaseTrackingData() {
    companion object {
        const val ZOMATO_PAY_PAGE_HEADER = "ZOMATO_PAY_PAGE_HEADER"
        const val ZOMATO_PAY_RES_HEADER = "ZOMATO_PAY_RES_HEADER"
        const val ZOMATO_PAY_CART_ITEM = "ZOMATO_PAY_CART_ITEM"
        const val BILL_ITEM_TYPE_INITIAL_AMOUNT = "BILL_ITEM_TYPE_INITIAL_AMOUNT"
        const val BILL_ITEM_TYPE_DISCOUNT = "BILL_ITEM_TYPE_DISCOUNT"
        const val BILL_ITEM_TYPE_GRAND_TOTAL = "BILL_ITEM_TYPE_GRAND_TOTAL"
        const val ZOMATO_PAY_DISCLAIMER = "ZOMATO_PAY_DISCLAIMER"
        const val ZOMATO_PAY_SEPARATOR = "ZOMATO_PAY_SEPARATOR"
        const val POSTBACK_PARAM = "postback_params"
        const val CURRENT_CONFIG = "current_config"
        const val ZOMATO_PAY_SECTION_ITEM_TYPE = "type"
        const val ZOMATO_PAY_INFO_TEXT = "ZOMATO_PAY_INFO_TEXT"
        const val BILL_ITEM_TYPE_PROMO = "BILL_ITEM_TYPE_PROMO"
        const val BILL_ITEM_TYPE_SAVINGS_CART = "BILL_ITEM_TYPE_SAVINGS_CART"
        const val BILL_ITEM_TYPE_ZCREDITS = "BILL_ITEM_TYPE_ZCREDITS"
    }
}
