/*
 * Turns the extras of a result Intent into a PaymentInstrument by finding the first known key and
 * passing its serialized payload to the matching converter on PaymentsConfig.paymentMethods. The
 * checks run in a fixed order, so if several keys are present only the earliest one is used. Some
 * conversions are made on the router itself and others through one of its sub-handlers. Missing
 * extras and the absence of any known key both end in a RuntimeException.
 */
package app.paymentflow

import android.content.Intent
import android.os.Bundle

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.velsaren.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

object PaymentInstrumentParser {

    fun getPaymentInstrument(data: Intent): PaymentInstrument {
        val extras: Bundle = data.extras ?: throw RuntimeException(
            "[CRASH] extras data not present in getPaymentInstrument"
        )
        // Each payload is cast with as, so a value of another type stored under a key throws
        // ClassCastException, and a null value under a present key also fails the cast.
        return when {
            extras.containsKey("saved_card") -> {
                PaymentsConfig.paymentMethods.toCardInstrument(
                    extras.getSerializable("saved_card") as ZCard
                )
            }
            extras.containsKey("saved_bank") -> {
                PaymentsConfig.paymentMethods.bankInstrument(
                    extras.getSerializable("saved_bank") as ZBank
                )
            }
            extras.containsKey("bank_transfer") -> {
                PaymentsConfig.paymentMethods.bankTransferHandler
                    .toBankInstrument(extras.getSerializable("bank_transfer") as ZBank)
            }
            extras.containsKey("linked_wallet") -> {
                PaymentsConfig.paymentMethods.toWalletInstrument(
                    extras.getSerializable("linked_wallet") as ZWallet
                )
            }
            extras.containsKey("upi_data") -> {
                PaymentsConfig.paymentMethods.toUpiInstrument(
                    extras.getSerializable("upi_data") as ZUpi
                )
            }
            // The "upi_collect" key yields its instrument through velsaRenHandler, separately from
            // the "upi_data" branch above.
            extras.containsKey("upi_collect") -> {
                PaymentsConfig.paymentMethods.velsaRenHandler
                    .toVelsaRenInstrument(extras.getSerializable("upi_collect") as ZUPICollect)
            }
            extras.containsKey("generic_payment_method") -> {
                PaymentsConfig.paymentMethods.genericHandler
                    .toSubtypeInstrument(extras.getSerializable("generic_payment_method") as Subtype)
            }
            extras.containsKey("saved_pay_on_delivery") -> {
                PaymentsConfig.paymentMethods.payOnDeliveryHandler
                    .toPayOnDeliveryInstrument(extras.getSerializable("saved_pay_on_delivery") as ZPayOnDelivery)
            }
            else -> throw RuntimeException("[CRASH] extras data not present in getPaymentInstrument")
        }
    }
}
