/*
 * Maps a linked ZWallet to a PaymentInstrument and builds its make-payment parameters. This file
 * also holds requestParams, the map of request fields that every handler here starts from before
 * adding its own method keys. Wallet validation always passes.
 */
package app.payment.zeroamount

import android.content.Context
import app.payment.providers.WalletProvider
import app.paymentflow.PaymentLaunchData
import commons.base.utils.helpers.CoroutineUtils.putParam
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * Wallet payments: the linked wallet pays the whole amount; it needs no extra screen before paying.
 */
class WalletHandler : WalletProvider {

    /**
     * The fixed "wallet" goes in the third slot but the wallet's own type goes in the eleventh, so
     * unlike in the UPI and pay-on-delivery handlers the two type slots can differ.
     */
    override fun toWalletInstrument(wallet: ZWallet): PaymentInstrument = PaymentInstrument(
        wallet.displayText, wallet.walletImage, "wallet", wallet.wallet_id.toString(),
        wallet.subtitle, wallet.subtitleColor, wallet.description, wallet.descriptionColor,
        wallet.status.toString(), wallet, wallet.type, wallet.displayText
    )

    override fun buildWalletParams(paymentRequest: PaymentRequest, wallet: ZWallet): HashMap<String, String> {
        val postParam = requestParams(paymentRequest)
        putParam(postParam, "payment_method_type", "wallet")
        putParam(postParam, "payment_method_id", wallet.wallet_id.toString())
        // This key carries the wallet's own type, which payment_method_type does not, since that
        // one is always "wallet".
        putParam(postParam, "wallet_type", wallet.type)
        return postParam
    }

    override fun validateWallet(context: Context, wallet: ZWallet, paymentRequest: PaymentRequest): PaymentLaunchData =
        PaymentLaunchData(true)
}

/** The fields of [request] that every payment method sends with the make-payment call. */
internal fun requestParams(request: PaymentRequest): HashMap<String, String> {
    // A new map is made on each call, so one handler's added keys never reach another's.
    val postParam = HashMap<String, String>()
    // The serviceType fills both order_type here and service_type below, so the two keys always
    // carry the same value.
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
