/*
 * Adapts an untyped Resource into one that holds a GalvotroPaymentStatusResponse and keeps its
 * status. A success with no data becomes an error, an error keeps only the message of its
 * response, and loading stays loading.
 */
package app.galvotro.cart.payment

import androidx.arch.core.util.Function
import com.zomato.commons.network.Resource
import f.c.a.a.a.a.models.GalvotroPaymentStatusResponse

object ResourceMapper : Function<Any?, Any> {
    override fun apply(input: Any?): Any {
        // The input must be a non-null Resource; any other value fails this cast.
        val resource = input as Resource<*>
        return when (resource.status) {
            Resource.Status.SUCCESS -> {
                // A null response here gives an error with no message, so observers never get a
                // success without data.
                val response = resource.data as GalvotroPaymentStatusResponse?
                if (response != null) Resource.success(response) else Resource.error()
            }
            Resource.Status.ERROR -> {
                val response = resource.data as GalvotroPaymentStatusResponse?
                Resource.error(response?.response?.message ?: "")
            }
            Resource.Status.LOADING -> Resource.loading()
        }
    }
}
