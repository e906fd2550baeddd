/*
 * Handles AppsFlyer install-conversion and attribution callbacks, and turns a deferred deep link
 * into a local broadcast plus two stored preference values. onConversionDataSuccess logs the raw
 * conversion map and then picks one source. It tries deep_link_value first, then af_dp, passing
 * either to handleDeeplinkParams. Failing both, a non-empty campaign on first launch is resolved
 * through an asynchronous DeeplinkApi call. Each path that accepts a link ends in
 * broadcastDeeplink. The failure callbacks only report to the crash logger, and conversion
 * failures while offline are filtered by their message text.
 */
package app.bridge

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.config.token.NetworkUtils
import app.network.BaseApiCallback
import app.routers.deeplink.DeeplinkApi
import app.utils.Prefs
import com.application.zomato.routers.data.DeeplinkResponse
import com.appsflyer.AppsFlyerConversionListener
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Response

class AppsFlyerDeeplinkListener(val context: Context) : AppsFlyerConversionListener {
    /**
     * Broadcasts the value under key only when it is a String starting with the custom scheme
     * prefix and is_first_launch is the Boolean true. A null map, a non-String value, or a missing
     * or non-Boolean is_first_launch all do nothing. Example: a valid custom-scheme link with
     * is_first_launch=false is ignored.
     */
    fun handleDeeplinkParams(conversionDataMap: Map<String, Any>?, key: String) {
        val deepLinkValue = conversionDataMap?.get(key) as? String
        val isFirstLaunch = conversionDataMap?.get("is_first_launch") as? Boolean ?: false
        if (deepLinkValue?.startsWith("zomato://") == true && isFirstLaunch) {
            broadcastDeeplink(deepLinkValue)

            // The linking event, carrying af_sub1 as its first variable, is sent only for the
            // deep_link_value source and never for af_dp, and only after the link has been
            // broadcast.
            if (key == "deep_link_value" && conversionDataMap != null && conversionDataMap.containsKey(
                    "af_sub1"
                ) && !TextUtils.isEmpty(
                    conversionDataMap["af_sub1"].toString()
                )
            ) {
                val userId = conversionDataMap["af_sub1"].toString()
                AnalyticsEvent.builder()
                    .setEventName("appsflyer_onelink_linking")
                    .setVariable1(userId)
                    .send()
            }
        }
    }

    fun broadcastDeeplink(deeplinkUrl: String) {
        if (!TextUtils.isEmpty(deeplinkUrl)) {
            // Both keys get the same URL, and the values stay readable after the broadcast has
            // been delivered.
            Prefs.putString2("DEEPLINK_URL_KEY", deeplinkUrl)
            Prefs.putString2("DEEPLINK_TRACKING_URL_KEY", deeplinkUrl)
            val intent = Intent("deferred-deeplink-local-broadcast")
            intent.putExtra("deeplink_url", deeplinkUrl)
            // LocalBroadcastManager reaches only receivers registered in this process for this
            // action when the send happens.
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    /**
     * p0 may be null. The whole map, or the text "null", is logged as one string before any branch
     * runs.
     */
    override fun onConversionDataSuccess(p0: MutableMap<String, Any>?) {
        AnalyticsTracker.trackEvent(
            AnalyticsEvent.builder()
                .setEventName("appsflyer_installconversion")
                .setVariable1(p0?.toString())
                .build(),
            ""
        )
        // deep_link_value wins over af_dp even when both are present. A map with neither falls
        // through to the campaign lookup.
        if (p0?.get("deep_link_value") != null)
            handleDeeplinkParams(p0, "deep_link_value")
        else if (p0?.get("af_dp") != null) {
            handleDeeplinkParams(p0, "af_dp")
        } else if (p0 != null && p0.containsKey("campaign") && p0["is_first_launch"].toString() == "true"
            && (p0["campaign"] as String).isNotEmpty()
        ) {
            // Reached only when the map has a non-empty campaign and is_first_launch prints as
            // "true", which matches both a Boolean and a String value.
            val deeplinkApi =
                RetrofitHelper.createService(DeeplinkApi::class.java)
            // If the call comes back null, the safe call skips enqueue and nothing is logged.
            // Otherwise one of the two callbacks below runs later.
            deeplinkApi.fetchGoogleDeferredDeeplink(p0["campaign"].toString())
                ?.enqueue(object : BaseApiCallback<DeeplinkResponse>() {
                    public override fun onFailureImpl(
                        call: Call<DeeplinkResponse>,
                        t: Throwable
                    ) {
                        // The failure event carries only the fixed text, with neither the campaign
                        // nor the error.
                        AnalyticsTracker.trackEvent(
                            AnalyticsEvent.builder()
                                .setEventName("GoogleCampaignDeeplinkResult")
                                .setVariable1("Failure")
                                .build(),
                            ""
                        )
                    }

                    public override fun onResponseImpl(
                        call: Call<DeeplinkResponse>,
                        response: Response<DeeplinkResponse>
                    ) {
                        // Retrofit gives a null body for unsuccessful responses, and then both the
                        // event and the broadcast are skipped.
                        val deeplinkResponse = response.body()
                        deeplinkResponse?.let {
                            AnalyticsTracker.trackEvent(
                                AnalyticsEvent.builder()
                                    .setEventName("GoogleCampaignDeeplinkResult")
                                    .setVariable1(p0["campaign"] as String)
                                    .setVariable2(deeplinkResponse.deeplinkUrl)
                                    .setVariable3(deeplinkResponse.isValidUrl.toString())
                                    .build(),
                                ""
                            )
                            // The result event is logged for every parsed body, but the link is
                            // broadcast only when isValidUrl is true. A null deeplinkUrl becomes
                            // empty text, which broadcastDeeplink ignores.
                            if (deeplinkResponse.isValidUrl) {
                                broadcastDeeplink(deeplinkResponse.deeplinkUrl ?: "")
                            }
                        }
                    }
                })
        }
    }

    override fun onConversionDataFail(errorMessage: String?) {
        // With a network available, every failure is reported. When offline, a null message is
        // never reported, and a message containing any entry below is dropped. Example: offline
        // with "Unable to resolve host …" is not logged.
        if (NetworkUtils.isNetworkAvailable()) {
            ZCrashLogger.logException(
                IllegalStateException(
                    "AppsFlyer Install Conversion Failed with reason - $errorMessage"
                )
            )
        } else if (errorMessage != null) {
            val ignoredErrorMessages = listOf(
                "No network",
                "Unable to resolve host",
                "Failed to connect to",
                "no_connectivity",
                "Connection closed by peer"
            )
            // The match is a case-insensitive substring test, so each entry can sit anywhere in
            // the message.
            if (ignoredErrorMessages.none { errorMessage.contains(other = it, ignoreCase = true) }) {
                ZCrashLogger.logException(
                    IllegalStateException(
                        "AppsFlyer Install Conversion Failed with reason - $errorMessage"
                    )
                )
            }
        }
    }

    override fun onAppOpenAttribution(p0: MutableMap<String, String>?) {
        // A null map is logged as the text "null".
        AnalyticsTracker.trackEvent(
            AnalyticsEvent.builder()
                .setEventName("appsflyer_app_open_attribution_map")
                .setVariable1(p0.toString())
                .build(),
            ""
        )
    }

    override fun onAttributionFailure(p0: String?) {
        // The failure text goes in as the cause, so the outer message stays the same for every
        // report.
        ZCrashLogger.logException(
            IllegalStateException(
                "AppsFlyer Attribution Failed",
                Throwable(p0)
            )
        )
    }
}
