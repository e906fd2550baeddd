package app.payments.banks.model

import com.zomato.library.payments.paymentmethods.model.data.PaymentMethodType

/**
 * A payment method that can be selected (bank, card, wallet, UPI app): each tells its kind.
 */
interface BankListener {
    val methodType: PaymentMethodType
}
