/*
 * Serializable result of verification: status flag, message, track id, landing page.
 */
package com.zomato.library.payments.verification.data

import java.io.Serializable

class PaymentVerificationCommModel(
    val status: Boolean,
    val message: String,
    val trackId: String,
    val landingPage: String = ""
) : Serializable
