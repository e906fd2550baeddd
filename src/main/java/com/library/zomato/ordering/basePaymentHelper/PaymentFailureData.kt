/*
 * Holds the text for a payment-failure screen and retry and change-method callbacks, which default
 * to no-ops and can be reassigned later.
 */
package com.library.zomato.ordering.basePaymentHelper

import java.io.Serializable

data class PaymentFailureData(
    val title: String? = null,
    val message: String? = null,
    val buttonText: String? = null,
    val tryAgainText: String? = null,
    var retryPaymentLambda: () -> Unit = {},
    var changePaymentMethodLambda: () -> Unit = {}
) : Serializable
