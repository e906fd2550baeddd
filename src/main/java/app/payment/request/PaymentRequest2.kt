package app.payment.request

/**
 * The ordering SDK's cart payment request: the callers' name for [FwPaymentRequest] (service type,
 * country id, token key and value).
 */
typealias PaymentRequest2 = FwPaymentRequest
