package app.network

import retrofit2.Callback

/**
 * Base class for retrofit callbacks whose subclasses handle onResponse and onFailure themselves.
 */
abstract class ApiCallback<T> : Callback<T>
