/*
 * Builds the OTP verification intent: the shared transaction bundle plus two OTP extras, opened on
 * PaymentsActivity's "page_otp_verification" page.
 */
package app.payment.intents

import android.content.Context
import android.content.Intent
import app.payment.intents2.PaymentIntentFactory
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

/** OTP verification: the payments screen's "page_otp_verification" page for this transaction. */
class OtpVerificationIntentFactory : PaymentIntentFactory {

    override fun createPaymentIntent(
        context: Context,
        request: PaymentRequest,
        transaction: MakePaymentTransaction
    ): Intent? = paymentsPageIntent(context, "page_otp_verification", transactionBundle(request, transaction).apply {
        // Only an authTypeOtp of exactly 1 gives true; 0, 2 or any other value gives false.
        putBoolean("auth_type_otp", transaction.authTypeOtp == 1)
        putString("otp_message", transaction.otpMessage)
    })
}
