/*
 * A BasePaymentSelection subclass that adds no members of its own.
 */
package app.galvotro.cart.ui

import app.payments.upi.BasePaymentSelection

class CartViewImpl : BasePaymentSelection()
