package app.cart.payment.options

/**
 * Delegates phone verification and button creation to one collaborator and
 * next-action resolution to another.
 */
open class DelegatingPaymentOptions(
    private val delegateCart: PhoneVerificationFlow,
    private val delegatePayments: NextActionResolver
) : PhoneVerificationFlow by delegateCart, NextActionResolver by delegatePayments
