/*
 * Validated cart totals and extras as parsed by Gson: price strings, the grand total in paise and
 * in rupees, whether a transaction may proceed, promoted items, a cart notice and payment access
 * settings.
 */
package com.library.tonguestun.faworderingsdk.cart.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.tonguestun.faworderingsdk.globalsearch.api.models.FoodItemsContainer
import com.library.tonguestun.faworderingsdk.payments.models.PaymentAccessTokenAttribute
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable

class ValidateCartItemsResponseAttributes: Serializable {
    /**
     * base_price, grand_total and total_tax are kept as the strings received and are not parsed
     * here.
     */
    @Expose @SerializedName("base_price") var basePrice: String? = null
        private set
    @Expose @SerializedName("grand_total") var grandTotal: String? = null
        private set
    @Expose @SerializedName("total_tax") var totalTaxes: String? = null
        private set
    /**
     * The numeric totals and isTransactionAllowed are non-null with defaults, so a missing key
     * reads as 0, 0.0 or false rather than null, and an absent flag looks the same as a refusal.
     */
    @Expose @SerializedName("grand_total_in_paise") var grandTotalInPaise: Int = 0
        private set
    @Expose @SerializedName("grand_total_in_rs") var grandTotalInRupees: Double = 0.0
        private set
    @Expose @SerializedName("is_transaction_allowed") var isTransactionAllowed: Boolean = false
        private set
    @Expose @SerializedName("promoted_items") var promotedItems: FoodItemsContainer? = null
        private set
    @Expose @SerializedName("cart_notice") var cartNotice: TextData? = null
        private set
    /**
     * The JSON key pas_details maps to paymentConfig.
     */
    @Expose @SerializedName("pas_details") var paymentConfig: PaymentAccessTokenAttribute? = null
        private set
}
