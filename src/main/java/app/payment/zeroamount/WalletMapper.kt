/*
 * Builds POST parameters for paying the full amount from the user's own wallet, under the
 * NetBankingProvider interface, and lets that payment proceed without any check.
 */
package app.payment.zeroamount

import android.content.Context
import app.payment.providers.NetBankingProvider
import app.paymentflow.PaymentLaunchData
import commons.base.utils.helpers.CoroutineUtils.putParam
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

class WalletMapper : NetBankingProvider {

    override fun buildNetBankingParams(request: PaymentRequest): HashMap<String, String> {
        val postParam = HashMap<String, String>()
        // Uses fixed values: payment method id "0" and type "wallet". No recharge fields are
        // added, unlike the card and bank builders, which add them when credits are present.
        putParam(postParam, "payment_method_id", "0")
        putParam(postParam, "payment_method_type", "wallet")
        putParam(postParam, "wallet_type", "self")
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

    override fun validateNetBanking(context: Context, request: PaymentRequest): PaymentLaunchData {
        // Always returns true with no screen, whatever the request holds.
        return PaymentLaunchData(true)
    }
}
