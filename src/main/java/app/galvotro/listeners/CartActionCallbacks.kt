/*
 * Merges PaymentMethodCallback and PaymentView into one interface that declares nothing of its
 * own.
 */
package app.galvotro.listeners

import app.cart.checkout.payment.PaymentView
import app.payments.upi.PaymentMethodCallback

interface CartActionCallbacks : PaymentMethodCallback, PaymentView
