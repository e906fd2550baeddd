/*
 * Decides whether food-at-work features are on, using the "faw_enabled" remote config value, and
 * maps food-at-work deep links to SDK activities. isFawEnabled is the shared gate:
 * clearFawCartItems, createLinkingIntroIntent and isFawHostPage each call it first.
 * createDeepLinkIntent skips that gate and instead initializes the SDK through
 * ZomatoApp.initPrivoLia before routing. The cartCleanupPending field is the one piece of shared
 * state, and only clearFawCartItems reads it. Because the remote config value is read again on
 * every call, the answer can change during a session.
 */
package app.privolia

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.bridge.AppUtils
import app.deeplink.DeeplinkRouter
import app.events.Event
import app.events.EventBusImpl
import app.keys.CanonicalKeyB
import com.application.zomato.app.ZomatoApp
import com.application.zomato.privolia.home.PrivoLiaLinkingIntroActivity
import com.application.zomato.privolia.utils.RemoteConfigFlagEnabledStatus
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDK
import com.library.tonguestun.faworderingsdk.feedback.FeedbackActivity
import com.library.tonguestun.faworderingsdk.menu.view.MenuActivity
import com.library.tonguestun.faworderingsdk.myorders.FwOrderHistoryActivity
import com.library.tonguestun.faworderingsdk.orderstatus.OrderStatusActivity
import com.library.tonguestun.faworderingsdk.personalinfo.view.CapturePersonalInfoActivity
import com.library.tonguestun.faworderingsdk.pin.SetPinActivity
import com.library.tonguestun.faworderingsdk.qrcode.activity.GenerateQRActivity
import com.library.tonguestun.faworderingsdk.refercompany.view.ReferCompanyActivity
import com.library.tonguestun.faworderingsdk.support.SupportActivity
import com.library.tonguestun.faworderingsdk.user.view.FwUserProfileActivity

object PrivoLiaUtils {
    /**
     * Read here only by clearFawCartItems, which purges the cart only while this is true; nothing
     * shown sets it or clears it.
     */
    @JvmField
    var cartCleanupPending: Boolean = false

    /**
     * Acts only when three nested checks all pass: the feature is enabled, the SDK communicator is
     * non-null, and a cleanup is pending. It then removes any food-at-work cart items and
     * publishes an event keyed by CanonicalKeyB with a null payload. When any check fails, it does
     * nothing.
     */
    @JvmStatic
    fun clearFawCartItems() {
        if (isFawEnabled()) {
            if (PrivoLiaSDK.communicator != null) {
                if (this.cartCleanupPending) {
                    PrivoLiaSDK.removeFawCartItemsIfAny()
                    val instance: CanonicalKeyB = CanonicalKeyB
                    // The event is published only after the removal call returns.
                    EventBusImpl.publish(Event(instance, null))
                }
            }
        }
    }

    @JvmStatic
    fun createDeepLinkIntent(callingContext: Context, uriString: String, bundle: Bundle?): Intent? {
        // The food-at-work pages need the SDK ready, as the content page readies it.
        ZomatoApp.initPrivoLia()
        var intent: Intent? = null
        // This is null when the bundle is null or has no "fw_source" entry, and that null is
        // forwarded as the source.
        val fawSource: String? = bundle?.getString("fw_source")
        val uri: Uri = Uri.parse(uriString)

        // Guards the [0] index used by every case below, so a URI with no path returns null
        // instead of throwing.
        if (uri.pathSegments.size > 0) {
            when {
                uri.pathSegments[0] == "counter" -> {
                    intent = DeeplinkRouter.createIntent(callingContext, MenuActivity::class.java, uri.pathSegments, fawSource)
                }
                uri.pathSegments[0] == "order" -> {
                    intent = DeeplinkRouter.createIntent(callingContext, OrderStatusActivity::class.java, uri.pathSegments, fawSource)
                }
                uri.pathSegments[0] == "oh" -> {
                    intent = DeeplinkRouter.createIntent(callingContext, FwOrderHistoryActivity::class.java, uri.pathSegments, fawSource)
                }
                uri.pathSegments[0] == "support" -> {
                    intent = DeeplinkRouter.createIntent(callingContext, SupportActivity::class.java, uri.pathSegments, fawSource)
                }
                uri.pathSegments[0] == "qrcode" -> {
                    intent = DeeplinkRouter.createIntent(callingContext, GenerateQRActivity::class.java, uri.pathSegments, fawSource)
                }
                uri.pathSegments[0] == "contact" -> {
                    intent = DeeplinkRouter.createIntent(callingContext, FeedbackActivity::class.java, uri.pathSegments, fawSource)
                }
                uri.pathSegments[0] == "rc" -> {
                    intent = DeeplinkRouter.createIntent(callingContext, ReferCompanyActivity::class.java, uri.pathSegments, fawSource)
                }
                uri.pathSegments[0] == "rf" -> {
                    intent = DeeplinkRouter.createIntent(callingContext, GenerateQRActivity::class.java, uri.pathSegments, fawSource)
                }
                uri.pathSegments[0] == "pi" -> {
                    intent = DeeplinkRouter.createIntent(callingContext, CapturePersonalInfoActivity::class.java, uri.pathSegments, fawSource)
                }
                // The pin and profile routes pass a null source even when fw_source is present.
                uri.pathSegments[0] == "pin" -> {
                    intent = DeeplinkRouter.createIntent(callingContext, SetPinActivity::class.java, uri.pathSegments, null)
                }
                uri.pathSegments[0] == "profile" -> {
                    intent = DeeplinkRouter.createIntent(callingContext, FwUserProfileActivity::class.java, uri.pathSegments, null)
                }
                uri.pathSegments[0] == "od" -> {
                    intent = DeeplinkRouter.createIntent(callingContext, OrderStatusActivity::class.java, uri.pathSegments, fawSource)
                }
            }
        }

        return intent
    }

    /**
     * Returns null when the feature is off, so callers must handle a missing intent.
     */
    @JvmStatic
    fun createLinkingIntroIntent(context: Context): Intent? {
        return if (isFawEnabled()) Intent(context, PrivoLiaLinkingIntroActivity::class.java) else null
    }

    /**
     * The match ignores case, so "FAW" also counts. When the feature is off, the string is never
     * compared.
     */
    @JvmStatic
    fun isFawHostPage(hostPage: String): Boolean {
        return isFawEnabled() && hostPage.equals("faw", true)
    }

    /**
     * Reads "faw_enabled" on every call. A value matching NONE's status (ignoring case) disables
     * the feature. A value matching INTERNAL's status enables it only when AppUtils.isInternalUser
     * is true. Any other value enables it for everyone.
     */
    @JvmStatic
    fun isFawEnabled(): Boolean {
        val enabledStatus: String =
            FirebaseRemoteConfig.getInstance().getValue("faw_enabled").asString()
        if (!enabledStatus.equals(RemoteConfigFlagEnabledStatus.NONE.enabledStatus, true)) {
            if (!enabledStatus.equals(RemoteConfigFlagEnabledStatus.INTERNAL.enabledStatus, true)) {
                return true
            }
            // Internal rollout: only enabled for internal users
            ZomatoApp.getInstance().applicationContext
            if (AppUtils.isInternalUser()) {
                return true
            }
        }
        return false
    }
}
