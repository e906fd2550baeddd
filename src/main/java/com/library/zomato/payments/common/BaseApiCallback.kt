package com.library.zomato.payments.common

/**
 * Retrofit callback base under this package name; see app.net.livedata.BaseApiCallback.
 */
abstract class BaseApiCallback<T> : app.net.livedata.BaseApiCallback<T>()
