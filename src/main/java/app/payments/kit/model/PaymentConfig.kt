package app.payments.kit.model

/**
 * What a payment kit client is set up for: the service type (the business that takes the payment)
 * and the country whose payment options are offered.
 */
open class PaymentConfig(val serviceType: String, val countryId: String)
