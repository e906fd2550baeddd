/*
 * Bundles the inputs for opening the promo screen into one Serializable object. The companion
 * holds string keys for passing either the whole model or single fields as intent extras.
 */
package com.library.zomato.ordering.menucart.models

import java.io.Serializable

data class PromoActivityIntentModel(
        val resId: Int? = 0,
        val paymentId: String? = null,
        val paymentMode: String? = null,
        val postbackParams: String? = null,
        val paymentMethodType: String? = null,
        val cartSubtotal: String? = null,
        val paymentMethodTypeForPromo: String? = null
): Serializable {
    /**
     * Each key's value is its own constant name; PROMO_CART_BUSINESS_TYPE has no matching field in
     * this model.
     */
    companion object {
        const val PROMO_INIT_MODEL_INTENT_KEY = "PROMO_INIT_MODEL_INTENT_KEY"
        const val PROMO_INIT_RES_ID = "PROMO_INIT_RES_ID"
        const val PROMO_INIT_PAYMENT_ID = "PROMO_INIT_PAYMENT_ID"
        const val PROMO_INIT_PAYMENT_MODE = "PROMO_INIT_PAYMENT_MODE"
        const val PROMO_INIT_POSTBACK_PARAMS = "PROMO_INIT_POSTBACK_PARAMS"
        const val PROMO_PAYMENT_METHOD_TYPE = "PROMO_PAYMENT_METHOD_TYPE"
        const val PROMO_CART_BUSINESS_TYPE = "PROMO_CART_BUSINESS_TYPE"
        const val PROMO_CART_SUBTOTAL_AMOUNT = "PROMO_CART_SUBTOTAL_AMOUNT"
        const val PROMO_INIT_PAYMENT_METHOD_TYPE_FOR_PROMO = "PROMO_INIT_PAYMENT_METHOD_TYPE_FOR_PROMO"
    }
}
