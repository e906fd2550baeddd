/*
 * Carries the selected payment method and its two flags to CartButtonMediator's payment source.
 */
package app.galvotro.cart

import app.payments.banks.model.BankListener

data class CartPaymentDataDelegate(
    val selectedPaymentMethod: BankListener,
    val shouldAddPaymentInList: Boolean,
    val codOnly: Boolean
)
