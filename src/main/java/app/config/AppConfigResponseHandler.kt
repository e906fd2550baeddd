/*
 * Applies a fetched app config. The success callback unwraps the AppConfig and, when it is
 * present, stores its flags, debounce settings and chat settings in Prefs. It then starts a chat
 * bundle update, refreshes the CleverTap profile and, for a blocked user, opens a blocker screen.
 * The activity comes from the holder's weak reference, so the steps that need it are skipped once
 * the activity is gone. A failed request does nothing, which leaves earlier stored values in
 * place.
 */
package app.config

import android.content.Intent
import app.analytics5.CleverTapTracker
import app.cache2.AppPreferences
import app.chat.MainThreadExecutor
import app.network.Callback
import app.ordering.config.AppConfigResponse
import app.util.UrlUtils
import app.utils.Prefs
import com.application.zomato.R
import com.library.zomato.ordering.data.AppConfig
import com.library.zomato.ordering.order.ZFragmentContainerActivity
import com.zomato.commons.common.CleverTapEvent
import com.zomato.commons.logging.ZCrashLogger

class AppConfigResponseHandler (val holder: ActivityConfigHolder): Callback<Any?> {
    override fun onSuccess(response: Any?) {
        // A null response, or one of another type, throws here, before the try block below can
        // catch it.
        response as AppConfigResponse
        val orderAppConfig : AppConfig? = response.getResponse()
        if (orderAppConfig != null) {
            holder.processAppConfig(orderAppConfig)
        }
    }

    /**
     * This is declared as an extension on ActivityConfigHolder so that activityRef is read
     * directly from the holder.
     */
    private fun ActivityConfigHolder.processAppConfig(orderAppConfig: AppConfig): Unit {
        // A config with isStatus false is ignored entirely, and nothing in Prefs changes.
        if( orderAppConfig.isStatus ) {
            try {
                Prefs.putBoolean("orderLoyaltyEnabled", orderAppConfig.isLoyaltyEnabled)
                Prefs.putBoolean("referralEnabled", orderAppConfig.isReferralsEnabled)
                Prefs.putBoolean("canApplyReferralPromo", orderAppConfig.isCanApplyReferralPromo)
                // Both isPreCrystal and UrlUtils.verified are set to the inverse of
                // isShowCrystalFlow; for example, a crystal flow value of true stores false in
                // each.
                Prefs.putBoolean("isPreCrystal", !orderAppConfig.isShowCrystalFlow)
                UrlUtils.verified = !orderAppConfig.isShowCrystalFlow
                Prefs.putString("dynamic_image_params",orderAppConfig.imageUrlParams)
                Prefs.putBoolean("show_expanded_cancellation", orderAppConfig.isShowExpandedCancellation)

                val locationSearchDebounceData : AppConfig.GenericDebounceData? = orderAppConfig.locationSearchDebounceData
                // Without debounce data, the five debounce keys keep whatever values were stored
                // before.
                if(locationSearchDebounceData!=null){
                    Prefs.putInt("LOCATION_DEBOUNCE_DURATION",locationSearchDebounceData.duration)
                    Prefs.putInt("LOCATION_DEBOUNCE_MIN_CHAR",locationSearchDebounceData.minCharacters)
                    Prefs.putInt("LOCATION_DEBOUNCE_THRESHOLD_CHAR_LENGTH",locationSearchDebounceData.thresholdCharLenght)
                    Prefs.putInt("LOCATION_DEBOUNCE_DELAY_BEFORE_THRESHOLD",locationSearchDebounceData.delayBeforeThreshold)
                    Prefs.putInt("LOCATION_DEBOUNCE_DELAY_AFTER_THRESHOLD",locationSearchDebounceData.delayAfterThreshold)
                }
                // Only the value 1 counts as an update; 0, 2 or any other number stores false here
                // and also skips the bundle update below.
                Prefs.putBoolean("chat_update_required", orderAppConfig.chatUpdateAvailable == 1)
                Prefs.putString("chat_client", orderAppConfig.chatClient)
                Prefs.putString("chat_url", orderAppConfig.chatUrl)
                Prefs.putString("chat_header", orderAppConfig.chatTitle)
                val activity = activityRef.get()
                if (activity != null){
                    if (orderAppConfig.chatUpdateAvailable == 1) {
                        MainThreadExecutor.updateChatBundle(activity.applicationContext,
                                orderAppConfig.chatVersion,
                                orderAppConfig.chatBundleCheckSum,
                                orderAppConfig.chatUrl)
                    }
                }

                //update CT profile
                CleverTapTracker.updateProfile(
                        CleverTapEvent.ProfilePropertiesMap()
                                .identity(AppPreferences.getUid())
                                .isTreatsMember(orderAppConfig.isTreatsSubscribed)
                                .orders(orderAppConfig.totalOrdersCount))

                // The blocker screen gets the message and support email as extras; if the activity
                // has already been collected, nothing is started.
                if (orderAppConfig.isUserBlocked) {
                    val activity = activityRef.get()
                    val blockerIntent = Intent(activityRef.get(), ZFragmentContainerActivity::class.java).apply {
                        putExtra("BlockerFragment", true)
                        putExtra("blocker_message", orderAppConfig.blockerMessage)
                        putExtra("support_email", orderAppConfig.supportEmail)
                    }
                    activity?.startActivity(blockerIntent)
                    activity?.overridePendingTransition(R.anim.eup_no_anim, R.anim.a_activity_slide_out_left)
                }
            } catch (e: Exception) {
                ZCrashLogger.logException(e)
            }
        }
    }

    override fun onFailure(t: Throwable?) { }
}
