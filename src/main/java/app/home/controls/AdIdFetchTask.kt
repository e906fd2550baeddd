/*
 * Compares the device's advertising ID with the copy stored under the ad_id preference, sends an
 * adid analytics event when limit-ad-tracking is on or the ID has changed, and then stores the
 * changed ID. Any exception is logged rather than thrown, and the task runs on whatever thread
 * executes this Runnable.
 */
package app.home.controls

import android.content.Context
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.utils.Prefs
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.zomato.commons.logging.ZCrashLogger

class AdIdFetchTask(val context: Context) : Runnable {

    override fun run() {
        try {
            val persistedId = Prefs.getString("ad_id", "")
            val idNetwork = AdvertisingIdClient.getAdvertisingIdInfo(context)
            val checkId = idNetwork.id
            // With limited tracking, an empty adid event is sent on every run, even when the ID is
            // unchanged.
            if (idNetwork.isLimitAdTrackingEnabled) {
                AnalyticsTracker.trackEvent(AnalyticsEvent.create("adid", ""), "")
            } else if (checkId != persistedId) {
                AnalyticsTracker.trackEvent(AnalyticsEvent.create("adid", idNetwork.id), "")
            }

            // Storing is separate from the tracking branch, so a changed ID is persisted even when
            // only an empty value was reported.
            if(checkId != persistedId){
                Prefs.putString2("ad_id", checkId)
            }
        } catch (ex: Exception) {
            ZCrashLogger.logException(ex)
        }
    }
}
