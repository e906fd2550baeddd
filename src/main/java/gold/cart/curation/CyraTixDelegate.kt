/*
 * Builds payment options by passing the phone verification flow and the next-action resolver
 * unchanged to DelegatingPaymentOptions, with no behavior of its own.
 */
package gold.cart.curation

import app.cart.payment.options.DelegatingPaymentOptions
import app.cart.payment.options.NextActionResolver
import app.cart.payment.options.PhoneVerificationFlow

class CyraTixDelegate(delegateCart: PhoneVerificationFlow,
                       delegatePayments: NextActionResolver) :
        DelegatingPaymentOptions(delegateCart, delegatePayments)
