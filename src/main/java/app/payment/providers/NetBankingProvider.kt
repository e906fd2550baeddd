/*
 * Contract for net banking, which needs only the PaymentRequest both to build its string params
 * and to validate a launch.
 */
package app.payment.providers

import android.content.Context
import app.paymentflow.PaymentLaunchData
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

interface NetBankingProvider {
    fun buildNetBankingParams(paymentRequest: PaymentRequest): HashMap<String, String>
    fun validateNetBanking(context: Context, paymentRequest: PaymentRequest): PaymentLaunchData
}
