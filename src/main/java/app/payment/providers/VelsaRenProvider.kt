/*
 * Contract for ZUPICollect payments: the selected ZUPICollect becomes a PaymentInstrument and is
 * also passed directly, with the request, to build string params and to validate the launch.
 */
package app.payment.providers

import android.content.Context
import app.paymentflow.PaymentLaunchData
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.velsaren.dto.model.ZUPICollect

interface VelsaRenProvider {
    fun toVelsaRenInstrument(zVelsaRen: ZUPICollect): PaymentInstrument
    fun buildVelsaRenParams(paymentRequest: PaymentRequest, selectedVpa: ZUPICollect): HashMap<String, String>
    fun validateVelsaRen(context: Context, zVelsaRen: ZUPICollect, paymentRequest: PaymentRequest): PaymentLaunchData
}
