/*
 * Wraps PaymentsSdkState.globalService as a Kotlin mutable property reference, so code can read or
 * replace the shared payments service through reflection. set casts its argument to the imported
 * PaymentApi type, aliased here as PaymentsService, and throws ClassCastException for other
 * objects. name, owner and signature report the property's metadata.
 */
package payments.zomato.paymentkit.common

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

import app.payment.api.PaymentApi as PaymentsService
import app.util3.PaymentsSdkState

class PaymentsGlobalStoreInitializeGlobalsClosure(receiver: PaymentsSdkState) :
    MutablePropertyReference0(receiver) {
    override fun get(): Any? = PaymentsSdkState.globalService

    override fun set(value: Any?) {
        PaymentsSdkState.globalService = value as PaymentsService
    }

    override val name: String
        get() = "globalService"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(PaymentsSdkState::class.java)

    override fun getSignature(): String =
        "getGlobalService()Lpayments/zomato/paymentkit/paymentmethods/repository/PaymentsService;"
}
