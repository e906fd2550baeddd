package app.sdk

import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.collapse.listener.ListenerTag
import com.zomato.ui.android.zalvorix.ZalvoRixData

/**
 * Functions the SDK expects the hosting app to provide.
 */
interface FwSdkHost {
    /**
     * Methods the hosting app implements for the SDK; nullable getters let the host report that a
     * value is not available.
     */
    val sdkComponent: ListenerTag
    fun openScreen(activity: Activity, screen: String)
    /** Opens a deep link of the app; extras (such as the fw_source page tag) go with it. */
    fun openDeepLink(context: Context, deepLink: String, extras: Bundle?)
    fun hideZalvoRix(data: ZalvoRixData)
    fun updateZalvoRix(data: ZalvoRixData)
    fun showZalvoRix(data: ZalvoRixData)
    fun clearSession()
    fun attachActivity(activity: Activity)
    fun onActivityPaused(activity: Activity)
    /**
     * Null map means the event carries no parameters.
     */
    fun logEvent2(context: Context?, eventName: String, map: Bundle?)
    fun getContext2(): Context?
    fun getRetryCount(): Int?
    fun getSessionId(): String?
    fun getUserToken(): String?
    fun getMaxBadgeCount(): Int?
    fun getBadgeCount(): Int?
    fun getApplicationContext(): Context?
    fun getAppVersion(): String?
    fun getLatitude2(): Double?
    fun getLongitude2(): Double?
    fun getAccuracy(): Double?
    fun getDistance(): Double?
}
