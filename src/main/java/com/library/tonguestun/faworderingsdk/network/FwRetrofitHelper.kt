package com.library.tonguestun.faworderingsdk.network

import com.zomato.commons.network.retrofit.RetrofitHelper

/**
 * Creates the ordering SDK's Retrofit services on the app's default client.
 */
object FwRetrofitHelper {

    @get:JvmName("instanceRef")
    val instance: FwRetrofitHelper
        get() = this

    fun getInstance(): FwRetrofitHelper = this

    fun <S> create(serviceClass: Class<S>): S = RetrofitHelper.createZomatoService(serviceClass)

    fun <S> createService(serviceClass: Class<S>): S = create(serviceClass)
}
