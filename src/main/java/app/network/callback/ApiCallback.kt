package app.network.callback

import retrofit2.Callback

/**
 * Retrofit callback that callers implement as an interface.
 */
interface ApiCallback<T> : Callback<T>
