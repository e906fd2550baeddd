/*
 * Bundles a payment's order, payer, location, promo and credit details as strings; serviceType and
 * countryId are the only values without defaults.
 */
package payments.zomato.paymentkit.paymentszomato.model

import common.base.modules.helpers.CoroutineUtils

import java.io.Serializable

/**
 * transactionAmount is recomputed on each read: it parses amount and credits and subtracts them,
 * so "250" and "50" give 200, printed by the result type's toString.
 */
class PaymentRequest(
        val orderId: String? = null,
        val amount: String? = null,
        val paymentsHash: String? = null,
        val phone: String? = null,
        val cityId: String? = null,
        val address: String? = null,
        val cityName: String? = null,
        val promoCode: String? = null,
    val email: String? = null,
        val resCFT: String? = null,
        val credits: String? = null,
        val serviceType: String,
        val countryId: String)
        : Serializable {

        // Amount left to pay after the credits are taken off.
        val transactionAmount: String get() =
            (CoroutineUtils.parseNumber(amount) - (CoroutineUtils.parseNumber(credits))).toString()
}
