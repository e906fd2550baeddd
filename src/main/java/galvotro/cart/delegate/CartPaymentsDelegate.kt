package galvotro.cart.delegate

import app.cart.payment.options.DelegatingPaymentOptions
import app.cart.payment.options.NextActionResolver
import app.cart.payment.options.PhoneVerificationFlow

/**
 * Concrete DelegatingPaymentOptions for the Galvotro cart SDK.
 * All delegation logic lives in the base class.
 */
class CartPaymentsDelegate(
    delegateCart: PhoneVerificationFlow,
    delegatePayments: NextActionResolver
) : DelegatingPaymentOptions(delegateCart, delegatePayments)
