/*
 * Wraps PaymentsSdkState.globalCountryId as a Kotlin mutable property reference. get returns the
 * current static value, and set stores its argument after a cast to String, so any other type
 * throws ClassCastException. name, owner class and JVM getter signature serve Kotlin reflection.
 */
package payments.zomato.paymentkit.common

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

import app.util3.PaymentsSdkState

class PaymentsGlobalStoreAreGlobalsNotInitializedClosure(receiver: PaymentsSdkState) :
    MutablePropertyReference0(receiver) {
    override fun get(): Any? = PaymentsSdkState.globalCountryId

    override fun set(value: Any?) {
        PaymentsSdkState.globalCountryId = value as String
    }

    override val name: String
        get() = "globalCountryId"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(PaymentsSdkState::class.java)

    override fun getSignature(): String = "getGlobalCountryId()Ljava/lang/String;"
}
