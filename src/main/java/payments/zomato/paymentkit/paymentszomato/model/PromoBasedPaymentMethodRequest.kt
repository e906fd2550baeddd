/*
 * Pairs a required promo data string with an optional PaymentMethodRequest.
 */
package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

open class PromoBasedPaymentMethodRequest(
        val promoData: String,
        val paymentMethodRequest: PaymentMethodRequest? = null
) : Serializable
