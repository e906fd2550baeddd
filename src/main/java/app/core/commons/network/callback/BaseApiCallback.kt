/*
 * Lets this package's API callbacks extend the shared LiveData callback base as it is.
 */
package app.core.commons.network.callback

abstract class BaseApiCallback<T> : app.net.livedata.BaseApiCallback<T>()
