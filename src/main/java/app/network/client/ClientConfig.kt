package app.network.client

import android.os.Build
import payments.zomato.clientbridge.TokenFetcher
import java.net.URLEncoder

/**
 * Runtime configuration for the payments client.
 *
 * Host apps construct this via [create].
 */
class ClientConfig private constructor(
    val serviceType: String,
    val countryId: String,
    var accessToken: String,
    tokenFetcher: TokenFetcher,
    val overrides: ClientOverrides?
) {
    /**
     * Each call to create builds a new config that replaces the interceptor's requirements.
     */
    companion object {
        /**
         * Creates a [ClientConfig] from host-app-provided values.
         *
         * @param serviceType   service type sent as a base param
         * @param countryId     country id sent as a base param
         * @param accessToken   initial access token (may be updated by [TokenFetcher] at runtime)
         * @param tokenFetcher  callback used by the OkHttp interceptor to refresh the token on 403 responses
         * @param overrides     optional values sent as extra headers
         */
        fun create(
            serviceType: String,
            countryId: String,
            accessToken: String,
            tokenFetcher: TokenFetcher,
            overrides: ClientOverrides?
        ): ClientConfig {
            return ClientConfig(serviceType, countryId, accessToken, tokenFetcher, overrides)
        }
    }

    val userAgent: String

    init {
        val userAgentBuilder = StringBuilder()

        // Build fields are URL-encoded because the user agent is formatted as query-style
        // key=value pairs.
        val extraInfo: String = try {
            "&source=android_market" +
                    "&version=" + Build.VERSION.RELEASE +
                    "&device_manufacturer=" + URLEncoder.encode(Build.MANUFACTURER, "UTF-8") +
                    "&device_brand=" + URLEncoder.encode(Build.BRAND, "UTF-8") +
                    "&device_model=" + URLEncoder.encode(Build.MODEL, "UTF-8")
        } catch (exception: Exception) {
            // If encoding fails, the device fields are dropped and only source and OS version
            // remain.
            exception.printStackTrace()
            "&source=android_market" +
                    "&version=" + Build.VERSION.RELEASE
        }

        // Example result:
        // "&source=android_market&version=13&device_manufacturer=...&api_version=115&app_version=1.1.5".
        userAgentBuilder.append(extraInfo)
            .append("&api_version=").append("115")
            .append("&app_version=")
            .append("1.1.5")

        userAgent = userAgentBuilder.toString()

        // Makes this configuration available to RequestInterceptor
        val requirementsImpl = RequirementsImpl(this, tokenFetcher)
        // Must run before any request, since the interceptor reads lateinit requirements and
        // throws if unset.
        RequestInterceptor.requirements = requirementsImpl
    }
}
