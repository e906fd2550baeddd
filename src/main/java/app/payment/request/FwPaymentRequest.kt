/*
 * Payment config that adds an optional token key and value.
 */
package app.payment.request

import app.payments.kit.model.PaymentConfig

class FwPaymentRequest(
    serviceType: String,
    countryId: String,
    val tokenKey: String?,
    val tokenValue: String?,
) : PaymentConfig(serviceType, countryId)
