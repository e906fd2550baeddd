/*
 * Fixed sets of payment method keys for membership checks. Both phonePeZetaMethods entries also
 * appear in supportedMethods, and walletMethods shares none with it.
 */
package app.util3

object PaymentMethodSets {

    val supportedMethods = setOf(
        "cash",
        "mbway",
        "qpay",
        "pay_later",
        "phonepe_checkout",
        "zeta_checkout",
        "card_on_delivery"
    )

    val phonePeZetaMethods = setOf(
        "phonepe_checkout",
        "zeta_checkout"
    )

    val walletMethods = setOf(
        "topup_wallet",
        "zomato_credit_line"
    )
}
