/*
 * Holds optional failure-screen text plus retry and change-method callbacks, which default to
 * no-ops and can be reassigned.
 */
package com.library.zomato.ordering.dine.commons.cart

data class DineCartPaymentFailureUIData(
    val title: String? = null,
    val message: String? = null,
    val buttonText: String? = null,
    val tryAgainText: String? = null,
    var retryPaymentLambda: () -> Unit = {},
    var changePaymentMethodLambda: () -> Unit = {},
)
