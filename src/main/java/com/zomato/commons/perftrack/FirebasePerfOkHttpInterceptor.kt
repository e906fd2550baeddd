/*
 * Times every OkHttp call as a Firebase Performance HTTP metric and reports it to analytics.
 * intercept starts the metric and lets the chain proceed. It then copies the status, content type,
 * sizes, TLS version, encoding and protocol onto the metric and stops it. Unless the host matches
 * the excluded asset host, sendNetworkRequestLog builds a NetworkLogEntry with app, device and
 * network details. Failed or bodiless responses also raise an AppAPIFailure event whose message
 * comes from extractErrorMessage, which reads a buffered copy so the caller still gets an unread
 * body.
 */
package com.zomato.commons.perftrack

import android.os.Build
import com.google.firebase.perf.FirebasePerformance
import com.zomato.commons.common.CoreKit
import com.zomato.commons.common.CoreKitMainAppCommunicator
import app.network.AppConfig2
import app.config.token.NetworkUtils
import com.zomato.commons.logging.ZCrashLogger
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.analytics2.NetworkLogEntry
import okhttp3.Connection
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.nio.charset.Charset

class FirebasePerfOkHttpInterceptor : Interceptor {
    /**
     * Obtained once in init, so every call handled by this interceptor shares the same
     * FirebasePerformance instance.
     */
    private val performance: FirebasePerformance
    private val apiFailureEvent = "AppAPIFailure"
    private val tlsVersionKey = "TLSVersion"
    private val contentEncodingKey = "ContentEncoding"
    private val protocolKey = "Protocol"
    private val messageKey = "message"

    init {
        performance = FirebasePerformance.getInstance()
    }

    /**
     * Wraps parse failures so the crash log carries the failing URL in its message.
     */
    class ApiBodyParsingException(message: String?, cause: Throwable?) :
        Exception(message, cause)

    /**
     * Returns the JSON "message" field of the body, or an empty string when the body is missing,
     * empty, not JSON or lacks that field. For a 404 with body {"message":"Not found"} the result
     * is "Not found". Exceptions are caught and logged rather than passed on.
     */
    fun extractErrorMessage(url: String, response: Response): String {
        var errorMessage = ""
        try {
            // Read a copy of the buffered body so the response stays readable
            val responseBodyString = try {
                val source = response.body()!!.source()
                // Requesting Long.MAX_VALUE bytes buffers the whole body, and reading from a clone
                // of that buffer leaves the original bytes for whoever consumes the response
                // later.
                source.request(java.lang.Long.MAX_VALUE)
                val buffer = source.buffer()
                buffer.clone().readString(Charset.defaultCharset())
            } catch (e: Exception) {
                ZCrashLogger.logException(e)
                ""
            }
            if (responseBodyString.isNotEmpty()) {
                val responseBodyJson = JSONObject(responseBodyString)
                errorMessage = responseBodyJson.optString(messageKey)
            }
        } catch (e: Exception) {
            ZCrashLogger.logException(ApiBodyParsingException(e.message.toString() + "for url" + url, e.cause))
        }
        return errorMessage
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Build metric and start timer.
        val httpMetric = performance.newHttpMetric(request.url().toString(), request.method())
        httpMetric.start()
        // Add the network request size if available.
        val requestPayloadSize = if (request.body() != null) request.body()?.contentLength() ?: 0L else 0L
        httpMetric.setRequestPayloadSize(requestPayloadSize)
        // Wall-clock start for the response time reported by sendNetworkRequestLog, kept separate
        // from the metric's own timer.
        val startTime = System.currentTimeMillis()
        // Proceed the request here.
        val response = chain.proceed(request)

        // Add response code, content type and payload size to the metric.
        httpMetric.setHttpResponseCode(response.code())
        val httpContentType = response.header("Content-Type")
        httpMetric.setResponseContentType(httpContentType)
        val responsePayloadSize = if (response.body() != null) response.body()?.contentLength() ?: 0L else 0L
        httpMetric.setResponsePayloadSize(responsePayloadSize)

        val tlsVersion: String = response.handshake()?.tlsVersion()?.name ?: ""
        httpMetric.putAttribute(
            tlsVersionKey,
            tlsVersion
        )
        val contentEncoding: String = response.header("Content-Encoding") ?: ""
        httpMetric.putAttribute(
            contentEncodingKey,
            contentEncoding
        )
        // This is null in an application interceptor, because no connection exists at that level;
        // the protocol attribute is then an empty string.
        val myConnection: Connection? = chain.connection()
        val protocolName: String = myConnection?.protocol()?.name ?: ""

        httpMetric.putAttribute(
            protocolKey,
            protocolName
        )

        // Stop the timer and record the metric.
        httpMetric.stop()

        val host = request.url().host()
        // Requests to hosts containing this string still get the Firebase metric but no network
        // log entry.
        if (!host.contains("static-assets.example")){
            sendNetworkRequestLog(request, response, requestPayloadSize, startTime, tlsVersion, protocolName)
        }

        // Check if the response is unsuccessful (not 2xx) or has no body
        try {
            // Any non-2xx code qualifies; for example, 500 sets variable2 to "500". A null body
            // also qualifies, and extractErrorMessage then returns an empty message.
            if (!response.isSuccessful || response.body() == null) {
                val url = response.request().url().toString()
                val statusCode = response.code().toString()
                val errorMessage = extractErrorMessage(url, response)
                // Log the API failure event
               val event = AnalyticsEvent.builder()
                    .setEventName(apiFailureEvent)
                    .setVariable1(url)
                    .setVariable2(statusCode)
                    .setVariable3(errorMessage)
                    .build()
                AnalyticsTracker.trackEvent(event, "")
            }
        }catch (e: Exception){
            ZCrashLogger.logException(e)

        }

        return response
    }

    private fun sendNetworkRequestLog(request: Request, response: Response, requestPayloadSize: Long, startTime: Long, tlsVersion: String, protocolName: String) {

        val coreKit = CoreKit.getInstance()
        val context = coreKit.context
        // The app context must implement CoreKitMainAppCommunicator; otherwise this cast throws
        // ClassCastException, which intercept does not catch.
        val communicator = context as CoreKitMainAppCommunicator


        val builder = NetworkLogEntry.Builder()
        builder.component(
           communicator.componentName
        )
        builder.appType(AppConfig2.getClientIdOf())
        builder.appVersion(AppConfig2.getVersionNameOf())
        builder.osVersion(
            Build.VERSION.SDK_INT.toString()
        )
        builder.deviceName(
            Build.MANUFACTURER
                .toString() + " " + Build.MODEL
        )
        builder.requestMethod(request.method())
        builder.requestPayloadSize(requestPayloadSize)
        builder.requestContentType(
            request.header("Content-Type")
                ?: ""
        )
        builder.requestContentEncoding(
            request.header("Content-Encoding")
                ?: ""
        )
        builder.requestAcceptEncoding(
            request.header("Accept-Encoding")
                ?: ""
        )
        builder.protocol(protocolName)
        builder.responseCode(response.code())
        // Measured at log time, so it covers the span from before proceed until the headers
        // returned, plus the metric bookkeeping.
        builder.responseTime(System.currentTimeMillis() - startTime)
        builder.responseContentType(
            response.header("Content-Type")
                ?: ""
        )
        builder.responseContentEncoding(
            response.header("Content-Encoding")
                ?: ""
        )
        builder.responseAcceptEncoding(
            response.header("Accept-Encoding")
                ?: ""
        )
        // Read from the body again instead of reusing the metric's value; -1 still means the
        // length is unknown.
        builder.responsePayloadSize(response.body()?.contentLength() ?: 0L)
        builder.tlsVersion(tlsVersion)
        builder.networkType(NetworkUtils.getNetworkDescription(context))
        builder.networkOperator(NetworkUtils.getNetworkOperatorName(context))
        builder.countryId(communicator.getCountryId())
        AnalyticsTracker.trackNetworkRequest(builder.build(), request.url().toString())
    }
}
