package app.network

/**
 * Retrofit callback base that screens 401s, errors and empty bodies before the subclass hooks;
 * the logic lives in app.net.livedata.BaseApiCallback, which this name shares.
 */
abstract class BaseApiCallback<T> : app.net.livedata.BaseApiCallback<T>()
