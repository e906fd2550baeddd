/*
 * Keeps NetworkConfig entries keyed by tag in one map shared across the process. It answers
 * server, client id, version and staging-flag queries, and most of these default to the "Zomato"
 * tag. Every accessor resolves its config through getConfig, so an unregistered tag always takes
 * the same reporting path. listener is an optional hook that getConfig calls when a lookup misses.
 */
package app.network

import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.analytics5.AppCallbacks
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper

class AppConfig2 {
    companion object {
        @JvmField
        val stringConfigHashMap = HashMap<String, NetworkConfig>()
        @JvmField
        var listener: AppCallbacks? = null

        @JvmStatic
        fun setLabel(label: String) {
            // Does nothing if no "Zomato" entry has been registered yet.
            stringConfigHashMap["Zomato"]?.accessUuid = label
        }

        fun getConfigTags(): List<String> {
            val tags = ArrayList<String>()
            // Tags come out in HashMap iteration order, which is unspecified.
            stringConfigHashMap.forEach { item ->
                tags.add(item.key)
            }
            return tags
        }

        fun getConfig(TAG: String): NetworkConfig {
            return if (stringConfigHashMap.containsKey(TAG)) {
                stringConfigHashMap[TAG]!!
            } else {
                // On a miss it logs the thread name and the registered tags, sends a
                // TagInitializeException analytics event and asks listener to clear its cache.
                val e = RetrofitHelper.TagInitializeException("$TAG has not been initialized")
                ZCrashLogger.logMessage(Thread.currentThread().name)
                ZCrashLogger.logMessage(ResponseParser.toJson(getConfigTags()))
                ZCrashLogger.logException(e)
                AnalyticsTracker.trackEvent(AnalyticsEvent.builder().apply {
                    eventName = "TagInitializeException"
                    variable1 = ResponseParser.toJson(getConfigTags())
                }.build(), "")
                AppConfig2.listener?.clearCache()
                // The map is read again after clearCache; if the tag is still absent, the !!
                // throws NullPointerException.
                stringConfigHashMap[TAG]!!
            }
        }

        @JvmStatic
        fun getClientId(): String {
            return getClientIdOf()
        }

        fun getServer(TAG: String): String {
            return getConfig(TAG).SERVER
        }

        @JvmStatic
        fun getServer(): String {
            return getServer("Zomato")
        }

        fun getServerWithoutVersion(TAG: String = "Zomato"): String {
            return getConfig(TAG).SERVER_WITHOUT_VERSION
        }

        @JvmStatic
        fun getVersionCode(): Int {
            return getVersionCodeOf()
        }

        @JvmStatic
        fun getVersionName(): String {
            return getVersionNameOf()
        }

        fun getClientIdOf(TAG: String = "Zomato"): String {
            return getConfig(TAG).CLIENT_ID
        }

        fun getVersionCodeOf(TAG: String = "Zomato"): Int {
            return getConfig(TAG).versionCode
        }

        fun getVersionNameOf(TAG: String = "Zomato"): String {
            return getConfig(TAG).VERSION_STRING
        }

        fun isFlagEnabled(TAG: String = "Zomato"): Boolean {
            return isEnabledFlag(TAG)
        }

        fun isEnabledFlag(TAG: String): Boolean {
            return getConfig(TAG).isStaging == true
        }
    }
}
