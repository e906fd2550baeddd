/*
 * Names the two modes of a payment options page.
 */
package payments.zomato.paymentkit.paymentmethodsv2

enum class PaymentOptionsPageTypes {
    MANAGE, SELECT
}
