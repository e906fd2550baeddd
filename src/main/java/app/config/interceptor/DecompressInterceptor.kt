/*
 * Decodes Brotli or gzip response bodies after the rest of the chain returns, so callers above
 * this interceptor read plain bytes. The body is swapped only when the response has a body and its
 * Content-Encoding is exactly "br" or "gzip". A stacked value such as "gzip, br", or any other
 * value, returns the response untouched.
 */
package app.config.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okio.GzipSource
import okio.Okio
import org.brotli.dec.BrotliInputStream

class DecompressInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        if (response.body() != null && response.header("Content-Encoding") != null) {
            val bodyType = response.body()?.contentType()
            when {
                response.header("Content-Encoding") == "br" -> {
                    val unCompressResponse =
                            Okio.buffer(Okio.source(BrotliInputStream(response.body()?.byteStream())))
                    // Length -1 marks the decoded size as unknown; Content-Length is removed for
                    // the same reason, because it counted compressed bytes.
                    val reponseBody = ResponseBody.create(bodyType, -1, unCompressResponse)
                    return response.newBuilder().let {
                        it.removeHeader("Content-Encoding")
                        it.removeHeader("Content-Length")
                        return@let it.body(reponseBody).build()
                    }
                }
                response.header("Content-Encoding") == "gzip" -> {
                    val unGzippedResponseBody =
                            Okio.buffer(GzipSource(response.body()!!.source()))
                    val r = ResponseBody.create(bodyType, -1, unGzippedResponseBody)
                    val strippedHeaders = response.newBuilder().removeHeader("Content-Encoding").removeHeader("Content-Length")
                    return strippedHeaders.body(r).build()
                }
            }

        }
        return response

    }
}
