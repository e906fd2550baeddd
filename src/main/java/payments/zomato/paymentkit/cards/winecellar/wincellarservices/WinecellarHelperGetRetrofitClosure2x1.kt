/*
 * Wraps ServiceFactory.retrofit as a Kotlin mutable property reference so it can be read or
 * replaced through reflection. get returns the shared static value, and set casts its argument to
 * Retrofit before storing it, failing with ClassCastException otherwise. The name, owner class and
 * JVM getter signature report its metadata.
 */
package payments.zomato.paymentkit.cards.winecellar.wincellarservices

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

import retrofit2.Retrofit

import x9.a.h.e.tokenize.api.ServiceFactory

class WinecellarHelperGetRetrofitClosure2x1(receiver: ServiceFactory) : MutablePropertyReference0(receiver) {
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
