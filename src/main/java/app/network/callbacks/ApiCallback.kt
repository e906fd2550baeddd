package app.network.callbacks

/**
 * Callback whose subclasses implement onResponseImpl/onFailureImpl, reached after the checks of
 * app.net.livedata.BaseApiCallback.
 */
abstract class ApiCallback<T> : app.net.livedata.BaseApiCallback<T>()
