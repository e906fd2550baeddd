/*
 * Tells the bank screen which kind of bank list to show.
 */
package payments.zomato.paymentkit.banksv2

enum class BankTypes {
    NETBANKING,
    BANK_TRANSFER
}
