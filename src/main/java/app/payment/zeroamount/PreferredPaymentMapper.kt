/*
 * Converts a user's preferred payment into a PaymentInstrument, builds the form body for a
 * default-payment-method request, and maps a wallet's balance into a credits summary.
 * toPreferenceInstrument picks the nested object and display name that match the method type.
 * Wallet categories then override the object and the instrument type.
 */
package app.payment.zeroamount

import app.payment.providers.DefaultPaymentProvider
import app.paymentflow.PaymentsConfig.addFormFieldIfPresent
import okhttp3.FormBody
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.ZomatoCreditsInfo
import payments.zomato.paymentkit.paymentdetails.UserPreferredPayment
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.wallets.ZWallet

class PreferredPaymentMapper : DefaultPaymentProvider {

    override fun toPreferenceInstrument(pref: UserPreferredPayment): PaymentInstrument {
        val type = pref.paymentMethodType
        val obj = pref.defaultPaymentObject
        var name: String? = null
        var defaultObj: Any? = null

        // Each listed method type selects one nested object and its name. An unlisted type, or a
        // null default object, leaves both null.
        when (type) {
            "wallet" -> {
                defaultObj = obj?.wallet
                name = obj?.wallet?.displayText
            }
            "netbanking" -> {
                defaultObj = obj?.bank
                name = obj?.bank?.name
            }
            "upi" -> {
                defaultObj = obj?.upiOption
                name = obj?.upiOption?.displayName
            }
            "upi_collect" -> {
                defaultObj = obj?.velsaRen
                name = obj?.velsaRen?.name
            }
            "card" -> {
                defaultObj = obj?.card
                name = obj?.card?.cardName
            }
            "bank_transfer" -> {
                defaultObj = obj?.bankTransferOption
                name = obj?.bankTransferOption?.name
            }
            "pay_on_delivery" -> {
                defaultObj = obj?.payOnDelivery
                name = obj?.payOnDelivery?.displayName
            }
        }

        // Third-party and postpaid wallets are always sent as a wallet
        val category = pref.paymentCategory
        // The override replaces the object but not the name. For example, type "upi" in category
        // "third_party_wallets" yields the wallet object with the UPI option's display name.
        if (category == "third_party_wallets" || category == "postpaid_wallets") {
            defaultObj = obj?.wallet
        }

        val textDisplay = pref.displayText
        val imageUrl = pref.imageUrl

        var paymentInstrumentType = type
        // Only the instrument type becomes "wallet". methodType below still carries the original
        // pref.paymentMethodType, so the two can differ.
        if (category == "third_party_wallets" || category == "postpaid_wallets") {
            paymentInstrumentType = "wallet"
        }

        // Id and status are turned into strings, while the display text and image come from the
        // preference itself rather than from the nested object.
        val methodId = pref.paymentMethodId.toString()
        val subtitle = pref.subtitle
        val subtitleColor = pref.subtitleColor
        val description = pref.description
        val descriptionColor = pref.descriptionColor
        val status = pref.status.toString()
        val methodType = pref.paymentMethodType

        // Arguments follow the same positional order as the other mappers' PaymentInstrument
        // calls, with defaultObj and name possibly null here.
        return PaymentInstrument(
            textDisplay, imageUrl, paymentInstrumentType, methodId,
            subtitle, subtitleColor, description, descriptionColor,
            status, defaultObj, methodType, name
        )
    }

    override fun buildDefaultRequestBody(request: DefaultPaymentMethodRequest, vscData: String?): FormBody {
        val formReqBody: FormBody.Builder = FormBody.Builder()
        addFormFieldIfPresent(formReqBody, "online_payments_flag", request.onlinePaymentsFlag)
        addFormFieldIfPresent(formReqBody, "criteria", request.criteria)
        addFormFieldIfPresent(formReqBody, "phone", request.phone)
        addFormFieldIfPresent(formReqBody, "amount", request.amount)
        addFormFieldIfPresent(formReqBody, "payment_method_id", request.paymentMethodId)
        addFormFieldIfPresent(formReqBody, "payment_method_type", request.paymentMethodType)
        addFormFieldIfPresent(formReqBody, "force_active_check", request.forceActiveCheck)
        addFormFieldIfPresent(formReqBody, "additional_params", request.additionalParams)
        addFormFieldIfPresent(formReqBody, "credits_used", request.creditsUsed)
        addFormFieldIfPresent(formReqBody, "city_id", request.cityId)
        addFormFieldIfPresent(formReqBody, "is_recharge", request.isRecharge)
        // vsc_data is added only when vscData is non-null. Every other field goes through
        // addFormFieldIfPresent with no such outer check.
        if (vscData != null) {
            addFormFieldIfPresent(formReqBody, "vsc_data", vscData)
        }
        return formReqBody.build()
    }

    override fun walletCredits(wallet: ZWallet): ZomatoCreditsInfo {
        // The balance becomes a string, while the currency, formatted balance and display text
        // pass through as they are.
        return ZomatoCreditsInfo(
            wallet.balance.toString(), wallet.wallet_currency,
            wallet.balance_display, wallet.displayText
        )
    }
}
