/*
 * Maps a ZUpi option to a PaymentInstrument of type "upi", keyed by its upiId. It then builds the
 * make-payment parameters from the shared request fields plus that type and id. Validation never
 * blocks.
 */
package app.payment.zeroamount

import android.content.Context
import app.payment.providers.UpiProvider
import app.paymentflow.PaymentLaunchData
import commons.base.utils.helpers.CoroutineUtils.putParam
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

/** UPI intent payments: the UPI app on the phone pays, so nothing is asked before paying. */
class UpiHandler : UpiProvider {

    override fun toUpiInstrument(zUpi: ZUpi): PaymentInstrument = PaymentInstrument(
        zUpi.displayName, zUpi.imageUrl, "upi", zUpi.upiId.toString(),
        zUpi.subtitle, zUpi.subtitleColor, zUpi.description, zUpi.descriptionColor,
        zUpi.status.toString(), zUpi, "upi", zUpi.displayName
    )

    override fun buildUpiParams(paymentRequest: PaymentRequest, zUpi: ZUpi): HashMap<String, String> {
        val postParam = requestParams(paymentRequest)
        putParam(postParam, "payment_method_type", "upi")
        // The upiId is converted to a string the same way as in toUpiInstrument, so the id sent
        // matches the instrument's method id.
        putParam(postParam, "payment_method_id", zUpi.upiId.toString())
        return postParam
    }

    /**
     * Always PaymentLaunchData(true); the context, option and request are not checked.
     */
    override fun validateUpi(context: Context, zUpi: ZUpi, paymentRequest: PaymentRequest): PaymentLaunchData =
        PaymentLaunchData(true)
}
