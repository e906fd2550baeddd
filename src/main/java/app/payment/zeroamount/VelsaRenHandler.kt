/*
 * Maps a ZUPICollect VPA to a PaymentInstrument of type "upi_collect", keyed by its vpaID. It then
 * builds the make-payment parameters, adding the VPA's name under an extra "vpa" key. Validation
 * never blocks.
 */
package app.payment.zeroamount

import android.content.Context
import app.payment.providers.VelsaRenProvider
import app.paymentflow.PaymentLaunchData
import commons.base.utils.helpers.CoroutineUtils.putParam
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.velsaren.dto.model.ZUPICollect

/** UPI collect: the request goes to the chosen VPA, so nothing is asked before paying. */
class VelsaRenHandler : VelsaRenProvider {

    /**
     * The VPA's name fills both the title and the last slot, and the fixed type string fills both
     * type slots.
     */
    override fun toVelsaRenInstrument(zVelsaRen: ZUPICollect): PaymentInstrument = PaymentInstrument(
        zVelsaRen.name, zVelsaRen.imageUrl, "upi_collect", zVelsaRen.vpaID.toString(),
        zVelsaRen.subtitle, zVelsaRen.subtitleColor, zVelsaRen.description, zVelsaRen.descriptionColor,
        zVelsaRen.status.toString(), zVelsaRen, "upi_collect", zVelsaRen.name
    )

    override fun buildVelsaRenParams(paymentRequest: PaymentRequest, selectedVpa: ZUPICollect): HashMap<String, String> {
        val postParam = requestParams(paymentRequest)
        putParam(postParam, "payment_method_type", "upi_collect")
        putParam(postParam, "payment_method_id", selectedVpa.vpaID.toString())
        // Besides the id, the VPA's name is sent under "vpa"; it is the same name that the
        // instrument shows as its title.
        putParam(postParam, "vpa", selectedVpa.name)
        return postParam
    }

    /**
     * Always PaymentLaunchData(true), so the collect request proceeds without a prior check.
     */
    override fun validateVelsaRen(context: Context, zVelsaRen: ZUPICollect, paymentRequest: PaymentRequest): PaymentLaunchData =
        PaymentLaunchData(true)
}
