/*
 * Maps a ZPayOnDelivery option to a PaymentInstrument of type "pay_on_delivery". Its make-payment
 * parameters are the shared request fields plus that fixed type and the option's id. Validation
 * always passes, because nothing is collected before the order is placed.
 */
package app.payment.zeroamount

import android.content.Context
import app.payment.providers.PayOnDeliveryProvider
import app.paymentflow.PaymentLaunchData
import commons.base.utils.helpers.CoroutineUtils.putParam
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery

/** Pay on delivery: the order is placed now and paid at the door, so nothing is asked before. */
class PayOnDeliveryHandler : PayOnDeliveryProvider {

    /**
     * The status is read with a safe call, so a null status stays null instead of turning into
     * "null". The fixed type string fills both type slots.
     */
    override fun toPayOnDeliveryInstrument(payOnDelivery: ZPayOnDelivery): PaymentInstrument = PaymentInstrument(
        payOnDelivery.displayName, payOnDelivery.imageUrl, "pay_on_delivery", payOnDelivery.id.toString(),
        payOnDelivery.subtitle, payOnDelivery.subtitleColor, payOnDelivery.description, payOnDelivery.descriptionColor,
        payOnDelivery.status?.toString(), payOnDelivery, "pay_on_delivery", payOnDelivery.displayName
    )

    override fun buildPayOnDeliveryParams(paymentRequest: PaymentRequest, payOnDelivery: ZPayOnDelivery): HashMap<String, String> {
        val postParam = requestParams(paymentRequest)
        putParam(postParam, "payment_method_type", "pay_on_delivery")
        // The id is read from the option itself, the same way as in the instrument, so an id of 12
        // is sent as "12" in both places.
        putParam(postParam, "payment_method_id", payOnDelivery.id.toString())
        return postParam
    }

    /**
     * Always PaymentLaunchData(true), whatever the option or request holds.
     */
    override fun validatePayOnDelivery(
        context: Context,
        payOnDelivery: ZPayOnDelivery,
        paymentRequest: PaymentRequest
    ): PaymentLaunchData = PaymentLaunchData(true)
}
