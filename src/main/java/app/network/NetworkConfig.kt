package app.network

/**
 * Per-tag network settings handed to RetrofitHelper.initialize: server URLs, client id and API key,
 * app version, user agent, the staging flag with its Authorization credentials, and the access
 * UUID set at runtime (AppConfig2.setLabel).
 */
class NetworkConfig(
    @JvmField val SERVER: String,
    @JvmField val SERVER_WITHOUT_VERSION: String,
    @JvmField val CLIENT_ID: String,
    @JvmField val apiKey: String,
    @JvmField val versionCode: Int,
    @JvmField val VERSION_STRING: String,
    @JvmField val userAgent: String,
    @JvmField val isStaging: Boolean = false,
    @JvmField val credentials: Pair<String, String> = Pair("", ""),
    @JvmField var accessUuid: String? = null
) {
    val clientId: String
        get() = CLIENT_ID

    /** Authorization for zdev hosts: the staging credentials. */
    val ZDEV_AUTH: Pair<String, String>
        get() = credentials
}
