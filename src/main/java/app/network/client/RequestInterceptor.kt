package app.network.client

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import java.io.IOException

object RequestInterceptor : Interceptor {
    // Set by ClientConfig during initialisation.
    internal lateinit var requirements: RequirementsSource

    /**
     * Serialises a body to text; a null body or write failure yields an empty string.
     */
    private fun bodyToString(body: RequestBody?): String = try {
        val buffer = Buffer()
        body?.writeTo(buffer)
        buffer.readUtf8()
    } catch (e: IOException) {
        ""
    }

    /**
     * Adds shared headers and form params to every request, then retries once with a refreshed
     * token on 403.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requiredTokens = requirements.headers
        val baseParams = requirements.baseParams

        // Add all headers
        val newRequestBuilder = request.newBuilder()
        for ((key, value) in requiredTokens) {
            newRequestBuilder.header(key, value)
        }

        // Add base params in body
        val baseParamsBuilder = FormBody.Builder()
        for ((key, value) in baseParams) {
            baseParamsBuilder.add(key, value)
        }
        val endpointBody = bodyToString(request.body())
        // Joins endpoint params and base params with "&" only when the endpoint body is non-empty,
        // e.g. "a=1" + "service_type=x" gives "a=1&service_type=x".
        val combinedBody = StringBuilder(endpointBody).append(if (endpointBody.isNotEmpty()) "&" else "").append(bodyToString(baseParamsBuilder.build())).toString()

        // Replacing the body with combinedBody
        val requestBodyBuilder = RequestBody.create(
            request.body()?.contentType()
                ?: MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"),
            combinedBody
        )
        // Every request is rewritten as POST, whatever method it was built with.
        newRequestBuilder.post(requestBodyBuilder)
        val newRequest = newRequestBuilder.build()

        // Getting response
        val response = chain.proceed(newRequest)

        // If received 403 error, we'll have to fetch the access token again
        if (response.code() == 403) {
            // The first response must be closed before proceeding again on the same chain.
            response.close() // closing the previous response

            // Actually fetching the token
            var token = requirements.tokenFetcher.doInBackground()
            if (token == null) {
                token = ""
            }

            // setting the new token onto the params provider
            requirements.setToken(token)

            // Adding token in the header
            val finalRequestBuilder = newRequest.newBuilder()
            // Only the header changes here; the body keeps the base params already merged in
            // newRequest.
            finalRequestBuilder.header("X-PAS-TOKEN", token)
            // The retry's result is returned as is, so a second 403 is not retried again.
            return chain.proceed(finalRequestBuilder.build())
        }
        return response
    }
}
