/*
 * Lists the three states a top-up submit button can be in.
 */
package payments.zomato.paymentkit.topupwallet.viewmodel

enum class SubmitButtonState {
    ADD_PAYMENT_METHOD, CHANGE_PAYMENT_METHOD, PROCEED_TO_ADD_MONEY
}
