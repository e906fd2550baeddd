package app.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.collapse.listener.ListenerTag
import app.common.ActivityUtils
import app.faw.zalvorix.CartInteractor
import app.network.AppConfig2
import app.utils.Prefs
import app.zalvorix.ZalvoRixManager
import app.zalvorix.getCurrentSessionID
import com.application.zomato.app.ZomatoApp
import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDK
import com.zomato.ui.android.zalvorix.ZalvoRixData

/**
 * What the app gives the food-at-work SDK (PrivoLiaSDK.communicator): its context, session, city
 * and position, the aero bar (ZalvoRixManager), deep links, and the screens that the SDK's user
 * states route to. Values the app does not keep (badge counts, location accuracy and distance)
 * are reported as not available (null).
 */
class AppFwSdkHost(private val app: ZomatoApp) : FwSdkHost {

    /**
     * The app's auth info manager. It is loaded by name, as the app's data binding mapper is,
     * since it lives with the food-at-work screens.
     */
    override val sdkComponent: ListenerTag by lazy {
        Class.forName(AUTH_INFO_MANAGER).getField("INSTANCE").get(null) as ListenerTag
    }

    /** A screen of the app, named by its deep link. */
    override fun openScreen(activity: Activity, screen: String) {
        ActivityUtils.openDeeplink(activity, screen, null)
    }

    override fun openDeepLink(context: Context, deepLink: String, extras: Bundle?) {
        ActivityUtils.openDeeplink(context, deepLink, extras)
    }

    /**
     * The SDK's callers hand this a deep link (the SDK's menu and order pages' links) with its
     * page tag, so it is opened as one.
     */
    override fun logEvent2(context: Context?, eventName: String, map: Bundle?) {
        if (context != null) {
            openDeepLink(context, eventName, map)
        }
    }

    /** Removes the SDK's bar (every entry under its id). */
    override fun hideZalvoRix(data: ZalvoRixData) {
        val manager = ZalvoRixManager.sInstance
        manager.stack.filter { it.id == data.id }.forEach { manager.remove(it) }
    }

    /** Puts the new values of the SDK's bar in place of its entry, where it stands. */
    override fun updateZalvoRix(data: ZalvoRixData) {
        ZalvoRixManager.sInstance.push(data, false)
    }

    /** Shows the SDK's bar now, in front of the others. */
    override fun showZalvoRix(data: ZalvoRixData) {
        ZalvoRixManager.sInstance.push(data, true)
    }

    /** The SDK's session ended: the app's stored food-at-work auth goes with it. */
    override fun clearSession() {
        sdkComponent.clearAuthInfo()
    }

    /** A user on the home page state: the food-at-work home opens. */
    override fun attachActivity(activity: Activity) {
        activity.startActivity(Intent().setClassName(activity, FW_HOME_ACTIVITY))
    }

    /** A user not linked yet (logged out, or the phone not verified): the linking intro opens. */
    override fun onActivityPaused(activity: Activity) {
        activity.startActivity(Intent().setClassName(activity, LINKING_INTRO_ACTIVITY))
    }

    /** The screen in front (the aero bar's host) or else the app. */
    override fun getContext2(): Context? = ZalvoRixManager.sInstance.activity ?: app

    /** The current city's id. */
    override fun getRetryCount(): Int? = app.retryCount

    override fun getSessionId(): String? = getCurrentSessionID()

    override fun getUserToken(): String? = Prefs.getString("access_token", "")

    override fun getMaxBadgeCount(): Int? = null

    override fun getBadgeCount(): Int? = null

    override fun getApplicationContext(): Context? = app.applicationContext

    override fun getAppVersion(): String? = AppConfig2.getVersionName()

    override fun getLatitude2(): Double? = app.latitude

    override fun getLongitude2(): Double? = app.longitude

    override fun getAccuracy(): Double? = null

    override fun getDistance(): Double? = null

    companion object {
        private const val AUTH_INFO_MANAGER = "com.application.zomato.privolia.home.FawAuthInfoManagerImpl"
        private const val FW_HOME_ACTIVITY = "com.application.zomato.privolia.fawcontent.FwHomeActivity"
        private const val LINKING_INTRO_ACTIVITY = "com.application.zomato.privolia.home.PrivoLiaLinkingIntroActivity"

        /** Hands the SDK its host, once per process. */
        @JvmStatic
        fun install(app: ZomatoApp) {
            if (!PrivoLiaSDK.isPrivoLiaSDKInitialized()) {
                PrivoLiaSDK.communicator = AppFwSdkHost(app)
            }
            // the scheme of the app's deep links, which the SDK's saved-cart bar links with
            PrivoLiaSDK.pendingCityId = "zomato"

            // the cart that the SDK's menus, favourites and aero bar share
            if (CartInteractor.instance == null) {
                CartInteractor.instance = CartInteractor(app.applicationContext)
            }
            PrivoLiaSDK.isInitialised = true
        }
    }
}
