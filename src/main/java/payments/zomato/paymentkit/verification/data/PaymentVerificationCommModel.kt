/*
 * Serializable verification result with status, message and track id; landingPage defaults to
 * empty and userManuallyCancelled to false.
 */
package payments.zomato.paymentkit.verification.data

import java.io.Serializable

class PaymentVerificationCommModel(
    val status: Boolean, val message: String, val trackId: String,
    val landingPage: String = "", val userManuallyCancelled: Boolean = false
) : Serializable
