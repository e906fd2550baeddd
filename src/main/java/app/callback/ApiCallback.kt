package app.callback

import retrofit2.Callback

/**
 * Base for retrofit callbacks whose subclasses handle the response and the failure themselves.
 */
abstract class ApiCallback<T> : Callback<T>
