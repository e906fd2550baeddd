/*
 * Reads and writes RetrofitHolder.retrofit through a mutable property reference; get and set use
 * the holder's static field, not the receiver passed to the constructor.
 */
package payments.zomato.vsckit.network

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer
import retrofit2.Retrofit
import x9.auth.network.RetrofitHolder

class VSCRetrofitGetRetrofitClosure2 (receiver: RetrofitHolder) : MutablePropertyReference0(receiver){


	public override fun getOwner(): KDeclarationContainer = RetrofitHolder::class

	public override val name: String
		get() = "retrofit"

	public override fun getSignature(): String = "getRetrofit()Lretrofit2/Retrofit;"

	public override fun get(): Any? {return (RetrofitHolder.retrofit)}

	/**
	 * The cast throws if the value is null or not a Retrofit.
	 */
	public override fun set(value: Any?) {RetrofitHolder.retrofit = value as Retrofit}
}
