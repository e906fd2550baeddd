/*
 * Turns a server-described Subtype into a PaymentInstrument and builds its make-payment
 * parameters. Those parameters are the shared fields from requestParams plus the instrument's
 * method type and id. Validation always passes, so the launch goes ahead with no extra step.
 */
package app.payment.zeroamount

import android.content.Context
import app.payment.providers.SubtypeProvider
import app.paymentflow.PaymentLaunchData
import commons.base.utils.helpers.CoroutineUtils.putParam
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

/**
 * Methods that the server describes by a [Subtype] (its type names the method); they are paid by
 * their id and type and need no extra screen before paying.
 */
class GenericPaymentHandler : SubtypeProvider {

    /**
     * The subtype's type fills both type slots, and displayText fills both the title and the last
     * slot. A null id stays null here rather than becoming the string "null".
     */
    override fun toSubtypeInstrument(subtypeHolder: Subtype): PaymentInstrument = PaymentInstrument(
        subtypeHolder.displayText, subtypeHolder.imageUrl, subtypeHolder.type, subtypeHolder.id?.toString(),
        subtypeHolder.subtitle, subtypeHolder.subtitleColor, subtypeHolder.description, subtypeHolder.descriptionColor,
        subtypeHolder.status.toString(), subtypeHolder, subtypeHolder.type, subtypeHolder.displayText
    )

    override fun buildSubtypeParams(paymentRequest: PaymentRequest, instrument: PaymentInstrument): HashMap<String, String> {
        val postParam = requestParams(paymentRequest)
        // requestParams adds no method keys, so these two are what tell the server which method
        // pays.
        putParam(postParam, "payment_method_type", instrument.paymentMethodType)
        putParam(postParam, "payment_method_id", instrument.paymentMethodId)
        return postParam
    }

    /**
     * Always PaymentLaunchData(true); the context, instrument and request are not inspected.
     */
    override fun validateSubtype(
        context: Context,
        instrument: PaymentInstrument,
        paymentRequest: PaymentRequest
    ): PaymentLaunchData = PaymentLaunchData(true)
}
