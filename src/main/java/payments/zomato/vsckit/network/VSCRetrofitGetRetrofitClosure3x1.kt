/*
 * Wraps RetrofitHolder.retrofit in the same kind of property reference as
 * VSCRetrofitGetRetrofitClosure2, but builds its owner class with
 * Reflection.getOrCreateKotlinClass on the Java class instead of a class literal.
 */
package payments.zomato.vsckit.network

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import retrofit2.Retrofit
import x9.auth.network.RetrofitHolder

class VSCRetrofitGetRetrofitClosure3x1 (receiver: RetrofitHolder) : MutablePropertyReference0(receiver) {
	public override fun get(): Any? = RetrofitHolder.retrofit

	public override val name: String
		get() = "retrofit"

	public override fun getOwner(): KDeclarationContainer =
		Reflection.getOrCreateKotlinClass(RetrofitHolder::class.java)

	/**
	 * This is the JVM getter descriptor: it takes no arguments and returns retrofit2.Retrofit.
	 */
	public override fun getSignature(): String = "getRetrofit()Lretrofit2/Retrofit;"

	public override fun set(value: Any?) {
		RetrofitHolder.retrofit = value as Retrofit
	}
}
