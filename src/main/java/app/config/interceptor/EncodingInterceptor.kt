/*
 * Rebuilds each request with the shared headers for this tag from NetworkHeaders, then sets
 * Accept-Encoding, replacing any value applyHeaders put there.
 */
package app.config.interceptor

import app.network.NetworkHeaders
import okhttp3.Interceptor
import okhttp3.Response

class EncodingInterceptor(var TAG: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val builder = request.newBuilder()
        NetworkHeaders.applyHeaders(builder, TAG)
        builder.header("Accept-Encoding", "br, gzip")
        request = builder.method(request.method(), request.body()).build()

        return chain.proceed(request)
    }
}
