/*
 * An API callback for any body type that ignores both failures and responses.
 */
package app.location

import app.network.BaseApiCallback
import retrofit2.Call
import retrofit2.Response

class NoOpApiCallback : BaseApiCallback<Any>() {
    override fun onFailureImpl(call: Call<Any>, t: Throwable) {}
    override fun onResponseImpl(call: Call<Any>, response: Response<Any>) {}
}
