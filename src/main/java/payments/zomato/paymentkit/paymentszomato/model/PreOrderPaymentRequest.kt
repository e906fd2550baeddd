/*
 * Holds a pre-order payment's details as strings; amount is the only required value, and every
 * other field defaults to null.
 */
package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/**
 * No property here subtracts credits from amount, unlike transactionAmount in PaymentRequest.
 */
open class PreOrderPaymentRequest(
        val amount: String,
        val phone: String? = null,
        val cityId: String? = null,
        val address: String? = null,
        val cityName: String? = null,
        val promoCode: String? = null,
    val email: String? = null,
        val resCFT: String? = null,
        val credits: String? = null,
        /** The order, its currency and note (the events cart). */
        val orderId: String? = null,
        val currency: String? = null,
        val orderNote: String? = null
) : Serializable
