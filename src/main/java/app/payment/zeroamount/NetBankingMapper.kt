/*
 * Handles net-banking payments. Validation always lets the payment proceed, and bankInstrument
 * wraps a ZBank as a "netbanking" PaymentInstrument. buildBankParams turns a request plus such an
 * instrument into POST parameters. It reads the ZBank back from the instrument, so it needs an
 * instrument built around a bank.
 */
package app.payment.zeroamount

import android.content.Context
import app.payment.providers.BankPaymentProvider
import app.paymentflow.PaymentLaunchData
import commons.base.utils.helpers.CoroutineUtils.parseAmount
import commons.base.utils.helpers.CoroutineUtils.putParam
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

class NetBankingMapper : BankPaymentProvider {

    override fun validateBank(context: Context, bank: ZBank, request: PaymentRequest): PaymentLaunchData {
        // No check is made: every bank proceeds with no screen to launch.
        return PaymentLaunchData(true)
    }

    override fun buildBankParams(request: PaymentRequest, instrument: PaymentInstrument): HashMap<String, String> {
        // The cast throws if the instrument's default object is not a ZBank. Instruments from
        // bankInstrument or BankTransferMapper.toBankInstrument both hold one.
        val bank = instrument.defaultObject as ZBank
        val postParam = HashMap<String, String>()
        // The method type comes from the instrument, so the same builder yields "netbanking" or
        // "bank_transfer". With credits, the payment becomes a self-wallet recharge for amount
        // minus credits, paid by that method.
        if (parseAmount(request.credits) <= 0) {
            putParam(postParam, "payment_method_type", instrument.paymentMethodType)
        } else {
            putParam(postParam, "payment_method_type", "wallet")
            putParam(postParam, "wallet_type", "self")
            putParam(postParam, "recharge", "1")
            putParam(postParam, "recharge_amount", (parseAmount(request.amount) - parseAmount(request.credits)).toString())
            putParam(postParam, "recharge_method_type", instrument.paymentMethodType)
        }
        putParam(postParam, "payment_method_id", bank.id.toString())
        putParam(postParam, "order_type", request.serviceType)
        putParam(postParam, "country_id", request.countryId)
        putParam(postParam, "service_type", request.serviceType)
        putParam(postParam, "order_id", request.orderId)
        putParam(postParam, "amount", request.amount)
        putParam(postParam, "payments_hash", request.paymentsHash)
        putParam(postParam, "phone", request.phone)
        putParam(postParam, "city_id", request.cityId)
        putParam(postParam, "city_name", request.cityName)
        putParam(postParam, "address", request.address)
        putParam(postParam, "promo_code", request.promoCode)
        putParam(postParam, "res_cft", request.resCFT)
        putParam(postParam, "email", request.email)
        return postParam
    }

    /**
     * The bank name fills both the display slot and the final argument.
     */
    override fun bankInstrument(bank: ZBank): PaymentInstrument {
        return PaymentInstrument(
            bank.name, bank.imageUrl, "netbanking", bank.id.toString(),
            bank.subtitle, bank.subtitleColor, bank.description, bank.descriptionColor,
            bank.status.toString(), bank, "netbanking", bank.name
        )
    }
}
