/*
 * Keeps two OkHttp clients per tag, a pinned one that checks servers with PinnedTrustManager and a
 * plain one, and runs requests through them with Firebase Performance timing. init must run for a
 * tag before any call, since every lookup is by tag. The shared pinningEnabled flag picks the
 * client, and only handshake failures on the pinned path are retried.
 */
package app.network

import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.analytics5.AppCallbacks
import app.config.token.NetworkUtils
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper
import app.net.security.PinnedTrustManager
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLHandshakeException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

object NetworkClient {

    val loggingInterceptor = HttpLoggingInterceptor()

    /**
     * Both maps are filled only by init and keyed by tag, so calling init again for a tag replaces
     * both of its clients.
     */
    val pinnedClients: MutableMap<String, OkHttpClient> = HashMap()
    val stringNonPinningClientHashMap: MutableMap<String, OkHttpClient> = HashMap()
    var fallbackConfig: AppCallbacks? = null
    /**
     * One flag covers every tag, and setPinningEnabled writes it without reading its tag argument.
     */
    var pinningEnabled = true

    val isPinningEnabled: Boolean
        get() = pinningEnabled

    /**
     * Registers the tag's config and builds its two clients: one that checks the server's key
     * with PinnedTrustManager, and a plain one.
     */
    @JvmStatic
    fun init(networkConfig: NetworkConfig, tag: String) {
        AppConfig2.stringConfigHashMap[tag] = networkConfig
        val builder = OkHttpClient.Builder().addInterceptor(loggingInterceptor)
        // This client is built before the socket factory is set, so it keeps the default
        // certificate checks, and the same builder then yields the pinned client.
        stringNonPinningClientHashMap[tag] = builder.build()
        val trustManager = PinnedTrustManager()
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf(trustManager), null)
        pinnedClients[tag] = builder.sslSocketFactory(sslContext.socketFactory, trustManager).build()
    }

    @JvmStatic
    fun getPinningClient(tag: String): OkHttpClient? = pinnedClients[tag]

    @JvmStatic
    fun setPinningEnabled(flag: Boolean, tag: String) {
        this.pinningEnabled = flag
    }

    private fun executeWithRetry(request: Request, retryCount: Int, tag: String): Response? {
        var request = request
        // Add Authorization header for zdev domains
        if (AppConfig2.isEnabledFlag(tag)) {
            // Only when the tag's flag is on and the URL text contains zdev does the request gain
            // that tag's Authorization value.
            if (request.url().toString().contains("zdev")) {
                request = request.newBuilder()
                    .addHeader(
                        "Authorization",
                        AppConfig2.getConfig(tag).ZDEV_AUTH.second as String
                    )
                    .build()
            }
        }

        // execute2 starts at 3 and each handshake retry passes one less, so at most three attempts
        // run before this returns null.
        if (retryCount < 1) {
            return null
        }

        return if (this.pinningEnabled) {
            try {
                // An uninitialised tag makes !! throw here, and the generic catch below logs that
                // and returns null.
                val firebaseClient =
                    FirebasePerfOkHttpClient.execute(pinnedClients[tag]!!.newCall(request))
                firebaseClient

            } catch (e: SSLHandshakeException) {
                // Both branches retry through the same pinned client, and the failure ends as null
                // only when NetworkUtils reports pinning on and retries not allowed.
                if (!NetworkUtils.isPinningEnabled()) {
                    executeWithRetry(request, retryCount - 1, tag)
                } else if (NetworkUtils.isRetryAllowed()) {
                    executeWithRetry(request, retryCount - 1, tag)
                } else {
                    null
                }
            } catch (e2: Exception) {
                ZCrashLogger.logException(e2)
                null
            }
        } else {
            // Nothing is caught here, so I/O errors or an uninitialised tag reach the caller.
            FirebasePerfOkHttpClient.execute(stringNonPinningClientHashMap[tag]!!.newCall(request))
        }
    }

    @JvmStatic
    fun execute(request: Request, tag: String): Response? = execute2(request, tag)

    @JvmStatic
    fun execute2(request: Request, tag: String): Response? {
        return executeWithRetry(request, 3, tag)
    }

    @JvmStatic
    fun executeNonPinning(request: Request, tag: String): Response {
        return FirebasePerfOkHttpClient.execute(
            stringNonPinningClientHashMap[tag]!!.newCall(
                request
            )
        )
    }

    @JvmStatic
    fun getNonPinningClient(tag: String): OkHttpClient {
        if (stringNonPinningClientHashMap.containsKey(tag)) {
            return stringNonPinningClientHashMap[tag]!!
        }
        // Before throwing, records an analytics event that carries the JSON of all configured
        // tags.
        val builder = AnalyticsEvent.builder()
        builder.eventName = "TagInitializeException"
        builder.variable1 = ResponseParser.toJson(AppConfig2.getConfigTags())
        AnalyticsTracker.trackEvent(
            builder.build(),
            ""
        )
        throw RetrofitHelper.TagInitializeException(
            tag + " has not been initialized for creating Non Pinning Client"
        )
    }
}
