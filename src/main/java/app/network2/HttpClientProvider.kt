package app.network2

import okhttp3.OkHttpClient

/**
 * Custom OkHttp Client Provider
 */
interface HttpClientProvider {
    /**
     * Implementations supply the OkHttp client used for network calls.
     */
    fun getHttpClient(): OkHttpClient
}
