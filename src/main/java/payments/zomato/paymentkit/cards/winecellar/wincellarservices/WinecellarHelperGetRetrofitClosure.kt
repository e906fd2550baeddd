/*
 * Exposes ServiceFactory.retrofit as a Kotlin mutable property reference with no bound arguments.
 * get and set read and write that static property directly, and set casts its value to Retrofit,
 * so any other object throws ClassCastException. name, owner and signature describe the property
 * to Kotlin reflection.
 */
package payments.zomato.paymentkit.cards.winecellar.wincellarservices

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

import retrofit2.Retrofit

import x9.a.h.e.tokenize.api.ServiceFactory

class WinecellarHelperGetRetrofitClosure(receiver: ServiceFactory) : MutablePropertyReference0(receiver) {
    override fun get(): Any? = ServiceFactory.retrofit

    override fun set(value: Any?) {
        ServiceFactory.retrofit = value as Retrofit
    }

    override val name: String
        get() = "retrofit"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(ServiceFactory::class.java)

    override fun getSignature(): String = "getRetrofit()Lretrofit2/Retrofit;"
}
