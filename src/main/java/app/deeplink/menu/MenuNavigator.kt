/*
 * Builds and launches the intents that open a restaurant menu from a deep link, copying tracking
 * extras from the intent that started the held activity. openMenuPage, or openExpressMenu with
 * defaults filled in, fills an init bundle and nests a second intent from buildDeepLinkIntent
 * under Intent.EXTRA_INTENT. It then starts a home activity and the menu activity together and
 * finishes the current one. Both builders refresh the shared GuidedTourState.tourEnabled flag from
 * the "is_orp_enabled" preference to pick their target screen. The activity is held weakly, so
 * once it has been collected no intent is built or started.
 */
package app.deeplink.menu

import android.content.Intent
import android.os.Bundle
import app.location.CurrencyFormatter
import app.perf.TraceManager
import app.tour2.GuidedTourState
import app.ui.base.BaseActivity
import app.utils.Prefs
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.zomato.commons.logging.ZCrashLogger
import java.lang.ref.WeakReference

class MenuNavigator constructor(val activityRef: WeakReference<BaseActivity>) {

    /**
     * Returns null when the activity has been collected or has no launching intent.
     */
    fun getIntentExtras(): Bundle? {
        activityRef.get()?.let { activity ->
            activity.intent?.let {
                return activity.intent.extras
            }
        }
        return null
    }

    /**
     * Writes deep-link defaults into initModelBundle in place and wraps it under "Init" in an
     * intent for a restaurant screen. It returns null when the activity is gone, though the bundle
     * has already been changed.
     */
    fun buildDeepLinkIntent(resId: Int, initModelBundle: Bundle): Intent? {
        initModelBundle.putString("Source", "DeepLinkRouter")
        initModelBundle.putInt("res_id", resId)
        initModelBundle.putString("trigger_identifier", "external")
        initModelBundle.putString("trigger_page", "deeplink")

        // Launching extras override the defaults written above. For example, a trigger_page of
        // "push" replaces "deeplink", while a key that is absent keeps its default.
        val bundleExtras = getIntentExtras()
        bundleExtras?.let {
            if (bundleExtras.containsKey("trigger_identifier")) {
                initModelBundle.putString("trigger_identifier", bundleExtras.getString(
                    "trigger_identifier"
                ))
            }
            if (bundleExtras.containsKey("trigger_page")) {
                initModelBundle.putString("trigger_page", bundleExtras.getString(
                    "trigger_page"
                ))
            }
            if (bundleExtras.containsKey("event_type")) {
                initModelBundle.putString("event_type", bundleExtras.getString("event_type"))
            }
        }

        // Snippet fields are copied only when the launching extras hold a non-null
        // key_snippet_title. A missing image URL is then stored as an empty string.
        if (bundleExtras != null &&
            activityRef.get() != null &&
            activityRef.get()?.getIntent() != null &&
            activityRef.get()?.getIntent()?.extras != null &&
            activityRef.get()?.getIntent()?.extras?.getString("key_snippet_title") != null) {
            initModelBundle.putString("key_snippet_title", getIntentExtras()?.getString("key_snippet_title", ""))
            getIntentExtras()?.getString("key_snippet_image_url", "")?.let {
                initModelBundle.putString("key_snippet_image_url", it)
            }
        }

        if (bundleExtras != null) {
            if (bundleExtras.containsKey("Restaurant")) {
                initModelBundle.putSerializable("Restaurant", bundleExtras.getSerializable(
                    "Restaurant"
                ))
            }
        }

        if (bundleExtras?.getString("key_interaction_source") != null) {
            initModelBundle.putString("key_interaction_source", getIntentExtras()?.getString("key_interaction_source"))
        }

        activityRef.get()?.let { activity ->
            val context = activity.baseContext
            val intent: Intent

            // With the tour flag on, the target is ResMenuCartActivity in the DINING flow;
            // otherwise it is TabbedRestaurantActivity.
            GuidedTourState.tourEnabled = Prefs.getBoolean("is_orp_enabled", false)
            if (GuidedTourState.tourEnabled) {
                intent = ResMenuCartActivity.buildIntent(
                    context, initModelBundle, resId, ResMenuInitModel.Flow.DINING, null
                )
            } else {
                intent = Intent(context, TabbedRestaurantActivity::class.java)
            }

            intent.putExtra("Init", initModelBundle)

            return intent
        }
        return null
    }

    /**
     * Any exception is logged rather than thrown, so a launch that fails before the finish call
     * leaves the current activity open.
     */
    fun openMenuPage(resId: Int, deepLinkKey: String?, deepLinkKeyValue: Int, expressItems: Array<String>?,
                     isPickup: Boolean, searchQuery: String?, deliveryMode: String?) {
        try {
            val initModelBundle = Bundle()
            initModelBundle.putString("Source", "Router")
            initModelBundle.putInt("res_id", resId)

            // A value of -1 means no extra key. For example, openExpressMenu passes null and -1,
            // and any key paired with -1 is dropped.
            if (deepLinkKey != null && deepLinkKeyValue != -1)
                initModelBundle.putInt(deepLinkKey, deepLinkKeyValue)

            if (expressItems != null) {
                initModelBundle.putStringArray("expressItem", expressItems)
            }
            // The preferred mode is express whatever the caller passes.
            initModelBundle.putString("preferred_mode", "express")
            initModelBundle.putBoolean("is_pickup", isPickup)

            if (!deliveryMode.isNullOrEmpty())
                initModelBundle.putString("delivery_mode", deliveryMode)

            initModelBundle.putBoolean("IS_BOTTOM_SHEET_MODE", true)

            val intentExtras = getIntentExtras()

            if (intentExtras?.getString("key_interaction_source") != null) {
                initModelBundle.putString("key_interaction_source", getIntentExtras()?.getString("key_interaction_source"))
            }

            if (intentExtras?.getString("key_interaction_deeplink_params") != null) {
                initModelBundle.putString("key_interaction_deeplink_params", getIntentExtras()?.getString("key_interaction_deeplink_params"))
            }

            // The flag is copied only when it is true, because getBoolean returns false for a
            // missing key.
            if (intentExtras != null && intentExtras.getBoolean("isSourceZalvorix")) {
                initModelBundle.putBoolean("isSourceZalvorix", intentExtras.getBoolean("isSourceZalvorix", false))
            }

            // This separate bundle describes the restaurant page. buildDeepLinkIntent stamps it
            // with deep-link extras, and the resulting intent, which may be null, travels inside
            // initModelBundle.
            val intentBundle = Bundle()
            intentBundle.putString("bundleContext", "OrderOnline")
            intentBundle.putString("query_param", searchQuery)

            val deeplinkIntent = buildDeepLinkIntent(resId, intentBundle)
            initModelBundle.putParcelable(Intent.EXTRA_INTENT, deeplinkIntent)

            initModelBundle.putString(CurrencyFormatter.QUERY_PARAM_KEY, searchQuery)
            TraceManager.startTrace("open_menu_page")
            activityRef.get()?.let { activity ->
                val context = activity.baseContext
                val intent: Intent
                GuidedTourState.tourEnabled = Prefs.getBoolean("is_orp_enabled", false)

                // && binds tighter than ||, so MenuCartActivity opens when the mode is the
                // dine-out pickup mode or the tour flag is off. Only a set flag with any other
                // mode opens ResMenuCartActivity in the MENU flow.
                if (deliveryMode != null && deliveryMode == OrderType.DINEOUT.deliveryModePickup
                        || GuidedTourState.tourEnabled.not()) {
                    intent = MenuCartActivity.createIntent(context, initModelBundle, 0, null)
                } else {
                    intent = ResMenuCartActivity.buildIntent(
                        context, initModelBundle, resId, ResMenuInitModel.Flow.MENU, null
                    )
                }

                // HomeActivity is placed beneath the menu so that Back lands on home. CLEAR_TOP
                // with SINGLE_TOP reuses an existing home instance instead of stacking a new one.
                val backIntent = Intent(activityRef.get(), HomeActivity::class.java)
                backIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                val activities = arrayOf(backIntent, intent)

                activityRef.get()?.startActivities(activities)
                activityRef.get()?.finish()
            }
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }
    }

    /**
     * Opens the menu with no extra key and no express items.
     */
    fun openExpressMenu(resId: Int, isPickup: Boolean, searchQuery: String?, deliveryMode: String?) {
        openMenuPage(resId, null, -1, null, isPickup, searchQuery, deliveryMode)
    }
}
