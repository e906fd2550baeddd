/*
 * Callback base that hands each Retrofit response, which may be null, to the supplied function
 * inside a coroutine launched on GlobalScope, so onResponseImpl returns without waiting for it.
 */
package com.zomato.commons.network.retrofit

import app.net.livedata.BaseApiCallback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response

abstract class BackgroundApiCallback<T>(private val method: (Response<T>?) -> Boolean) :
        BaseApiCallback<T>() {

    override fun onResponseImpl(call: Call<T>?, response: Response<T>?) {
        GlobalScope.launch {
            method.invoke(
                    response)
        }
    }
}
