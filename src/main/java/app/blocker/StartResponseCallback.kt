/*
 * Applies a successful start response, read back from the manager's repository, to preferences,
 * the session API and analytics, and asks the manager to show the blocker. Only onClick2 has a
 * body; the cancel, completion and error callbacks are empty, so a failed fetch changes nothing
 * here. Most null fields are skipped, while dv_token is removed when the SDK section exists but
 * its credentials fail isValid.
 */
package app.blocker

import android.text.TextUtils
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.analytics5.SessionManager
import app.ui.action.ActionData2
import app.utils.Prefs
import com.application.zomato.appblocker.ResPageConfig

class StartResponseCallback(private val manager: AppBlockerManager) : ActionData2.ActionCallback {
    override fun onCancel() {

    }

    override fun onComplete() {

    }

    override fun onError(error: String) {

    }

    override fun onClick2() {
        val response = manager.repository.startResponse
        var orpEnabled: Boolean? = null
        val hint = response?.passwordConstraintHint
        if (!TextUtils.isEmpty(hint)) {
            Prefs.putString2("PASSWORD_CONSTRAINT_HINT", hint)
        }

        if (response != null && !response.isAccessUuidValid) {
            val accessUuid = response.newAccessUuid
            if (accessUuid != null && accessUuid.isNotEmpty()) {
                SessionManager.getInstance().api.setUserToken(accessUuid)
            }
        }
        // Must be stored before showBlockerIfNeeded, which reads oauth_enabled to decide whether
        // to clear the session.
        response?.let { Prefs.putBoolean2("oauth_enabled", it.oauthEnabled) }

        manager.showBlockerIfNeeded()
        response?.gpsTimeout?.let { Prefs.putInt2("GPS_TIMEOUT", it) }
        response?.locationConfig?.showAddAddressHome?.let { Prefs.putBoolean2("SHOW_ADD_ADDRESS_HOME", it) }

        val sdk = response?.sdk
        if (sdk != null) {
            val googleAds = sdk.googleAds
            if (googleAds != null && googleAds.initialized == true) {
                SessionManager.getInstance().api?.refreshSession()
            }

            val dv = sdk.dv
            if (dv != null && dv.isValid) {
                SessionManager.getInstance().api?.saveUserInfo(sdk.dv?.accessKey, sdk.dv?.accessSecret)
            } else {
                Prefs.removePref("dv_token")
            }
        }

        response?.countryId?.let { Prefs.putInt2("app_start_countryId", it) }
        response?.let { Prefs.putBoolean2("should_disable_default_phone_selection", it.shouldAllowAutoPhoneSelection()) }
        response?.countryIsdCode?.let { Prefs.putString2("app_start_countryISDCode", it) }
        // Scaled by 1000 before storing, so 30 becomes 30000.
        response?.cartAbandonmentDuration?.let{ Prefs.putInt2("max_save_cart_time", it * 1000)}

        // When several ResPageConfig entries exist, each non-null flag is written in turn and the
        // last one wins; orpEnabled stays null if none match.
        response?.pageConfigs?.forEach { pageConfig ->
            if (pageConfig.configData is ResPageConfig) {
                orpEnabled = (pageConfig.configData as ResPageConfig?)?.isOrpEnabled
                orpEnabled?.let { Prefs.putBoolean2("is_orp_enabled", it) }
            }
        }
        AnalyticsEvent.builder().run {
            eventName = "StartJsonApiSuccess"
            // A null flag is tracked as the text "null".
            variable1 = orpEnabled.toString()
            AnalyticsTracker.track(build(), "")
        }
    }
}
