/*
 * Connects shared library screens to this app's activities, fragments and bottom sheets. It does
 * this by building intents, starting screens and answering feature checks from Firebase Remote
 * Config and local preferences. Deep links from restaurant, order and login requests all go to
 * DeepLinkRouter with the link under "uri" and "isSourceInApp" set. All cart, fee, count and
 * store-page calls go to one nutrition communicator held for the bridge's lifetime. Several
 * restaurant entry points copy the "is_orp_enabled" preference into the global
 * GuidedTourState.tourEnabled just before branching, so that flag reflects the most recent call.
 */
package app.integration

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.membership.model.benefit.SuspendedPlanSectionData as PlanSectionWrapper
import app.location2.ZomatoLocationManager
import app.bridge.AppUtils
import app.common.ActivityUtils
import app.rating.RatingManager
import app.cache2.AppPreferences as UserSession
import app.tour2.GuidedTourState
import app.utils.Prefs
import app.utils.ResourceHelper
import app.reviews.model.SectionItemTypeTokens
import app.nutrition.NutritionDataSource
import app.search.fragment.listeners.SearchDeeplinkConfig
import app.ui.snippet.callback.ApiCallbacks
import f.b.b.a.tracking.TrackingHolder
import restaurant.reviews.PhotoHeaderViewModel
import restaurant.photo.carousel.CarouselHost
import restaurant.photo.carousel.CarouselListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import navigation.photos.PhotoNavigator
import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.application.zomato.app.orderkit.NutritionBridgeCommunicatorImpl
import com.application.zomato.data.User
import com.application.zomato.db.DraftDBWrapper
import com.application.zomato.db.DraftDBWrapperGetCountClosure2
import com.application.zomato.privolia.utils.RemoteConfigFlagEnabledStatus
import com.application.zomato.gallery.ZGallery
import com.application.zomato.location.search.ConsumerLocationSearchActivity
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.planPage.view.ProPlanPageFragment
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.red.data.PlanSectionBottomSheetData
import com.application.zomato.red.data.SuspendedPlanSection
import com.application.zomato.red.planpage.view.GenericSignupBottomSheet
import com.application.zomato.reviewv2.views.ReviewDetailActivity
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.genericlisting.view.ValdaLorActivity
import com.application.zomato.galvotro.cartpaymentsdk.views.BottomSheetGalvotroPaymentCart
import com.application.zomato.galvotro.v2.cart.BottomSheetGalvotroCart
import com.library.zomato.ordering.crystalrevolution.view.CrystalActivity
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalActivityV2
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewActivity
import com.library.zomato.ordering.home.data.GalvotroCartActionData
import com.library.zomato.ordering.home.data.GalvotroSignupActionData
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.nutrition.models.NutritionCartBusEventData
import com.library.zomato.ordering.nutrition.models.NutritionStorePageData
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.restaurant.data.TypeTokenProvider
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.library.garsario.reviews.writereview.WriteReviewActivity
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.OpenValdaLorPageAction
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import java.util.ArrayList
import java.util.HashMap

class AppFeatureBridge(
    contextApp: Context
) : PhotoNavigator,
    NutritionDataSource {
    /**
     * Keeps only the application context, so the bridge does not hold on to the screen that
     * created it; the applicationContext property returns this value.
     */
    private val appContext = contextApp.applicationContext
    /**
     * One instance serves the cart total, delivery fee, cart observation, cart count, bus events
     * and store page calls, so all of them see the same communicator state.
     */
    private val nutritionCommunicator = NutritionBridgeCommunicatorImpl()

    override fun getRenvilinFragment(
        prefilledData: HashMap<String, String>?,
        isStartActivityForResult: Boolean
    ): Fragment {
        // Both flags are set on every call, so the fragment is always built for the
        // started-for-result, small-design case.
        val initModel = ProHomePageInitModel(prefilledData)
        initModel.startedForResult = true
        initModel.useSmallDesign = true
        return ProPlanPageFragment.newInstance(initModel)
    }

    override fun openRenvilin(
        context: Context,
        bundle: Bundle
    ) {
        // Refreshes the shared tour flag from preferences before deciding which menu screen to
        // open.
        GuidedTourState.tourEnabled = Prefs.getBoolean("is_orp_enabled", false)
        // The restaurant menu-cart screen opens only when the bundle's "delivery_mode" differs
        // from the dine-out pickup mode and the flag is on; a missing "delivery_mode" counts as
        // different.
        if (bundle.getString("delivery_mode") != OrderType.DINEOUT.deliveryModePickup &&
            GuidedTourState.tourEnabled
        ) {
            val intent =
                ResMenuCartActivity.buildIntent(context, bundle, bundle.getInt("res_id", 0), ResMenuInitModel.Flow.MENU, null)
            context.startActivity(intent)
        } else {
            // Otherwise the plain menu cart opens with restaurant id 0 and the same bundle.
            context.startActivity(MenuCartActivity.createIntent(context, bundle, 0, null))
        }
    }

    override fun isRenvilinEnabled(): Boolean =
        FirebaseRemoteConfig.getInstance().getValue("show_in_app").asBoolean()

    /**
     * Reads the "is_v2_flow" preference, which defaults to true when it was never stored;
     * getIntentFor uses this result to choose the order tracking screen.
     */
    override fun isLoggedIn(): Boolean = Prefs.getBoolean("is_v2_flow", true)

    override fun createRestaurantIntent(context: Context, resId: Int): Intent =
        Intent(context, TabbedRestaurantActivity::class.java).putExtra("Init", Bundle().apply { putInt("res_id", resId) })

    override fun submitReview(
        context: Activity,
        resId: Int,
        oldReview: Review?
    ) {
        // With no earlier review, the writer receives rating 0.0 and review id 0; the source is
        // always "order_page".
        WriteReviewActivity.startWriteReview(
            context,
            resId,
            oldReview?.rating ?: 0.0,
            oldReview?.reviewId ?: 0,
            "order_page"
        )
    }

    override fun getPhotoGalleryIntent(
        context: Context?,
        photos: List<ZPhotoDetails>,
        position: Int,
        usePhotoIds: Boolean,
        usePagerIndicator: Boolean
    ): Intent? {
        var i: Intent? = null
        // Two extra layouts for the same gallery screen: either just photo ids plus position and
        // count, or the full photo objects with display options.
        if (usePhotoIds) {
            val photoIds = AppUtils.getPhotoIds(photos)
            val totalCount = photos.size
            i = Intent(context, ZGallery::class.java)
            i.putExtra("photo_id_array", photoIds)
            i.putExtra("position", position)
            i.putExtra("total_photo_count", totalCount)
        } else {
            val b = Bundle()
            // Bundle.putSerializable needs a Serializable value, so the list is wrapped in a
            // java.util.ArrayList before it is stored.
            b.putSerializable("photos", ArrayList(photos))
            b.putString("source", "open_gallery")
            b.putBoolean("photos_prefetched", true)
            b.putBoolean("hide_footer", true)
            b.putInt("total_photo_count", photos.size)
            b.putBoolean("showComments", false)
            b.putInt("position", position)
            b.putBoolean(
                "use_pager_indicator",
                usePagerIndicator
            )
            // The context may be null here; the intent is still built and returned, and the caller
            // is the one that starts it.
            i = Intent(context, ZGallery::class.java).putExtras(b)
        }
        return i
    }

    override fun canOpenGallery(): Boolean = true

    override fun handleAction(
        context: Context,
        actionItemData: ActionItemData?,
        apiCallback: ApiCallbacks?
    ) {
        n7.b0.a.z0(context, actionItemData, apiCallback)
    }

    override fun isCartEnabled(): Boolean {
        // Gated on the "is_user_red" preference, false when it is unset.
        return Prefs.getBoolean("is_user_red", false)
    }

    override suspend fun getCartTotalAmount(): Double {
        // A null total from the communicator is reported as 0.0, so callers always get a number.
        return nutritionCommunicator.getCartTotalAmount() ?: 0.0
    }

    override suspend fun getDeliveryFee(): Double {
        // A null fee is likewise reported as 0.0.
        return nutritionCommunicator.getDeliveryFee() ?: 0.0
    }

    override fun observeCart(
        fragmentActivity: FragmentActivity?,
        trackingHolder: TrackingHolder?
    ) {
        nutritionCommunicator.observeCart(fragmentActivity,
        trackingHolder)
    }

    override suspend fun fetchCount(): Int {
        // A new draft database wrapper is built on every call, tied to the app instance rather
        // than to any screen.
        val wrapper = DraftDBWrapper(ZomatoApp.getInstance())
        val userId = Prefs.getUid()
        // Runs the count query on the IO dispatcher for the stored user id, so the database read
        // stays off the caller's thread and the caller just suspends.
        return withContext(Dispatchers.IO, DraftDBWrapperGetCountClosure2(wrapper, userId))
    }

    override suspend fun getCartCount(): Int {
        return nutritionCommunicator.getCartCount()
    }

    override fun isGalvotroEnabled(): Boolean {
        val remoteConfigCounter =
            FirebaseRemoteConfig
                .getInstance()
                .getValue("preload_image_enable_id_divider")
                .asLong()
        val id = UserSession.getUserId()
        // Buckets users by id: a divider of 0 disables the feature for everyone and also avoids a
        // division by zero. For example, divider 4 enables user 12 (12 % 4 = 0) and not user 13
        // (13 % 4 = 1).
        return remoteConfigCounter != 0L && id % remoteConfigCounter == 0L
    }

    override fun isFeatureEnabled(): Boolean {
        val remoteConfigCounter =
            FirebaseRemoteConfig
                .getInstance()
                .getValue("inapp_review_enable_id_divider")
                .asLong()
        val id = UserSession.getUserId()
        // Same bucketing rule as isGalvotroEnabled but on its own config key: 0 turns it off for
        // everyone, N enables it for user ids divisible by N.
        return remoteConfigCounter != 0L && id % remoteConfigCounter == 0L
    }

    override fun createOverlayView(activity: Activity?): View? {
        // Only a ResMenuCartActivity can supply the overlay; for any other activity the result is
        // null.
        if (activity is ResMenuCartActivity) {
            // The menu tab id is compared ignoring case. A null view model or tab id fails the
            // check, so the root is hidden instead of shown.
            activity.viewModel?.selectedTabId.let { selectedTabId ->
                if (selectedTabId?.equals("menu", true) == true) {
                    activity.binding?.root?.visibility = View.VISIBLE
                } else {
                    activity.binding?.root?.visibility = View.GONE
                }
            }
            // The root view is returned whether it was just made visible or hidden; it is null if
            // the binding is missing.
            return activity.binding?.root
        }
        return null
    }

    override fun createIntent(
        acitvityContext: Context,
        resId: Int
    ): Intent {
        val bundle = Bundle()
        bundle.putInt("res_id", resId)
        // Refreshes the shared tour flag, then picks the dining menu-cart screen or the tabbed
        // restaurant screen.
        GuidedTourState.tourEnabled = Prefs.getBoolean("is_orp_enabled", false)
        val intent = if (GuidedTourState.tourEnabled) {
            ResMenuCartActivity.buildIntent(acitvityContext, bundle, resId, ResMenuInitModel.Flow.DINING, null)
        } else {
            Intent(acitvityContext, TabbedRestaurantActivity::class.java)
        }
        // Both branches get the bundle with "res_id" under "Init", so either target reads the id
        // the same way.
        intent.putExtra("Init", bundle)
        return intent
    }

    override fun getPaymentOption(listener: CarouselListener?): CarouselHost {
        // Each call builds a new view model around the given listener, which may be null.
        return PhotoHeaderViewModel(listener)
    }

    override val applicationContext: Context get() = appContext

    override fun start(
        activity: Activity,
        starterConfig: LocationSearchActivityStarterConfig
    ) {
        // Uses the fixed request code 17011; startForResult below lets the caller choose the code
        // instead.
        ConsumerLocationSearchActivity.startForResult(activity,
            starterConfig,
            17011)
    }

    override fun startForFragment(
        fragment: Fragment,
        starterConfig: LocationSearchActivityStarterConfig,
        requestCode: Int
    ) {
        // The launch is skipped silently unless the fragment is attached and its activity is
        // neither finishing nor destroyed.
        fragment
            .takeIf { it.isAdded }
            ?.activity
            ?.takeIf { !it.isFinishing && !it.isDestroyed }
            ?.let {
                fragment.context?.let { context ->
                    fragment.startActivityForResult(
                        ConsumerLocationSearchActivity.createIntent(context,
                            starterConfig),
                        requestCode)
                    (context as? Activity)?.overridePendingTransition(R.anim.sliding_up_anim,
                        R.anim.no_anim)
                }
            }
    }

    override fun createIntent(activity: Activity, starterConfig: LocationSearchActivityStarterConfig): Intent {
        return ConsumerLocationSearchActivity.createIntent(activity, starterConfig)
    }

    override fun startForResult(
        activity: Activity,
        starterConfig: LocationSearchActivityStarterConfig,
        requestCode: Int
    ) {
        ConsumerLocationSearchActivity.startForResult(activity,
        starterConfig,
        requestCode)
    }

    override fun getIntentFor(
        type: String,
        activtyContext: Context
    ): Intent? {
        // Maps a type string to a target screen; any type not listed below, including an empty
        // one, returns null.
        when (type) {
            "qr_capture" -> {
                return Intent(activtyContext, QrCaptureActivity::class.java)
            }
            "key_interaction_source_home",
            "init_source_deeplink" -> {
                return Intent(activtyContext, HomeActivity::class.java)
            }
            "key_interaction_source_search" -> {
                return SearchV14Activity.start(activtyContext, null)
            }
            "key_interaction_source_auto_suggestion" -> {
                return AutoSuggestionV14Activity.createIntent(activtyContext,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                null)
            }
            "dine_table_view" -> {
                return Intent(activtyContext, DineTableReviewActivity::class.java)
            }
            "key_interaction_source_restaurant" -> {
                // The bundle stays empty and restaurant id 0 is passed. Unlike createIntent, the
                // bundle is not attached under "Init".
                val bundle = Bundle()
                GuidedTourState.tourEnabled =
                    Prefs.getBoolean("is_orp_enabled", false)
                return if (GuidedTourState.tourEnabled) {
                    ResMenuCartActivity.buildIntent(activtyContext,
                    bundle,
                    0,
                    ResMenuInitModel.Flow.DINING,
                    null)
                } else {
                    Intent(activtyContext, TabbedRestaurantActivity::class.java)
                }
            }
            "key_interaction_source_order_tracking" -> {
                // The tracking screen version follows isLoggedIn, so it depends on the
                // "is_v2_flow" preference.
                return if (isLoggedIn()) {
                    Intent(activtyContext, CrystalActivityV2::class.java)
                } else {
                    Intent(activtyContext, CrystalActivity::class.java)
                }
            }
            "key_interaction_source_crystal" -> {
                return Intent(activtyContext, OrderSummaryActivity::class.java)
            }
        }
        return null
    }

    fun recordRatingTrigger(
        context: Context?,
        tabId: String
    ) {
        // A null context makes this a no-op, because RatingManager needs a context to get its
        // instance.
        if (context == null) {
            return
        }

        RatingManager
            .getInstance(context)
            .recordTrigger(4, tabId)
    }

    override fun openRestaurant(
        activity: Activity,
        deeplink: String,
        requestCode: Int
    ) {
        val bundle = Bundle()
        bundle.putString("uri", deeplink)
        bundle.putBoolean("isSourceInApp", true)
        val intent = Intent(activity, DeepLinkRouter::class.java)
        intent.putExtras(bundle)

        // This is the only deep-link launcher here that waits for a result, returned under the
        // caller's request code.
        activity.startActivityForResult(intent, requestCode)
    }

    /** Opens the url (a paid dine order's deep link, or a web page) as openUrl(context, url) does. */
    override fun openUrl(
        activity: Activity,
        url: String?
    ) {
        ActivityUtils.openUrl(activity, url, null)
    }

    override fun openReviewDetails(activity: Activity, reviewId: String?) {
        activity.startActivity(ReviewDetailActivity.createIntent(activity, reviewId))
    }
    override fun openValdaLor(
        activity: Activity?,
        openValdaLorPageAction: OpenValdaLorPageAction
    ) {
        // Each argument is read null-tolerantly from the action, so missing API data or header
        // text becomes a null argument instead of an exception.
        val valdaLorActivityIntent =
            ValdaLorActivity.createIntent(
            activity,
            openValdaLorPageAction.apiCallActionData?.url,
            openValdaLorPageAction.apiCallActionData?.postParams,
            openValdaLorPageAction.headerData?.title?.text,
            openValdaLorPageAction.apiCallActionData?.postBody
        )

        // The intent is built even when the activity is null, but it is started only when an
        // activity exists.
        activity?.startActivity(valdaLorActivityIntent)
    }

    override fun openListing(
        activity: Activity,
        verificationType: String?,
        postBackParams: String?,
        actionItemData: ActionItemData?,
        data: Int
    ) {
        // no impl
    }
    override fun launchOrder(
        activity: Activity,
        deeplink: String
    ) {
        // Same routing extras as openRestaurant, started without waiting for a result.
        val bundle = Bundle()
        bundle.putString("uri", deeplink)
        bundle.putBoolean("isSourceInApp", true)
        val intent =
            Intent(activity, DeepLinkRouter::class.java)
        intent.putExtras(bundle)

        activity.startActivity(intent)
    }

    override fun launchLoginFlow(
        context: Context,
        bundle: Bundle,
        source: String
    ) {
        try {
            val intent = ZomatoActivity.createIntent(context, source)
            // The caller's bundle is merged after this flag, so a "checkZomatoActivity" key in the
            // bundle overrides it.
            intent.putExtra("checkZomatoActivity", true)
            intent.putExtras(bundle)
            context.startActivity(intent)
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }
    }

    override fun launchAddress(
        activity: Activity,
        bundle: Bundle
    ) {
        // If the deep-link map or its "delivery" entry is missing, an empty string is passed on
        // instead of null.
        ActivityUtils.openDeepLink(activity, SearchDeeplinkConfig.deeplinks?.get("delivery").orEmpty(), bundle)
    }

    override fun launchCart(activity: Activity) {
        try {
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app"))
            activity.startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            ZCrashLogger.logException(exception)
        }
    }

    /**
     * A new token provider is returned on each call.
     */
    override fun getTypeTokenProvider(): TypeTokenProvider = SectionItemTypeTokens()

    override fun openLogin(
        activity: Activity,
        deeplink: String,
        bundle: Bundle
    ) {
        // Writes the routing keys into the caller's bundle itself, so the caller sees "uri" and
        // "isSourceInApp" on its own object afterwards.
        bundle.putString("uri", deeplink)
        bundle.putBoolean("isSourceInApp", true)
        val intent = Intent(activity, DeepLinkRouter::class.java)
        intent.putExtras(bundle)

        activity.startActivity(intent)
    }

    override fun finishLogin(activity: Activity?) {
        activity ?: return

        val intent = Intent(activity, HomeActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP brings an existing home activity to the front, closes
        // everything above it and delivers the intent to that instance instead of making a new
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.startActivity(intent)
    }

    override fun navigate(activity: Activity) {
        // Navigation leads to the same home screen as finishing login.
        finishLogin(activity)
    }

    override fun openUrl(context: Context, url: String) {
        ActivityUtils.openUrl(context, url, null)
    }

    override fun openOrderPage(activity: Activity?, orderId: String?) {
        // Needs both an activity and an order id; if either is missing nothing opens.
        if (activity == null || orderId == null) return
        CrystalActivityV2.startCrystal(activity, orderId, null, null)
    }

    override fun startLogin(activity: Activity, isLoginFlow: Boolean, source: String) {
        AppUtils.openLoginScreen(isLoginFlow, activity, source)
    }

    override fun createLocationManager(): BaseLocationManager {
        // Returns the shared location manager object, not a new instance.
        return ZomatoLocationManager
    }

    override fun isEnabled(): Boolean {
        // Three-way flag: a value equal to NONE (ignoring case) disables it, INTERNAL enables it
        // only for internal users, and any other value, including one the enum does not name,
        // enables it for everyone.
        val configValue = FirebaseRemoteConfig.getInstance().getValue("location_loop_control_group").asString()
        if (!configValue.equals(RemoteConfigFlagEnabledStatus.NONE.enabledStatus, true)) {
            if (!configValue.equals(
                    RemoteConfigFlagEnabledStatus.INTERNAL.enabledStatus, true)) {
                return true
            }
            ZomatoApp.getInstance().applicationContext
            if (AppUtils.isInternalUser()) {
                return true
            }
        }
        return false
    }

    fun isMenuOptimisationEnabled(): Boolean {
        // Same three-way rule as isEnabled, read from its own config key. For example, an INTERNAL
        // value returns true only when AppUtils reports an internal user.
        val configValue = FirebaseRemoteConfig.getInstance().getValue("is_menu_optimisation_enabled").asString()
        if (!configValue.equals(RemoteConfigFlagEnabledStatus.NONE.enabledStatus, true)) {
            if (!configValue.equals(
                    RemoteConfigFlagEnabledStatus.INTERNAL.enabledStatus, true)) {
                return true
            }
            ZomatoApp.getInstance().applicationContext
            if (AppUtils.isInternalUser()) {
                return true
            }
        }
        return false
    }

    override fun handleSignupAction(
        context: FragmentActivity,
        signupActionData: GalvotroSignupActionData
    ) {
        // Users who are not logged in are sent to the login screen with source "GalvotroSignup"
        // and no sheet is shown.
        if (!AppUtils.isLoggedIn()) {
            AppUtils.openLoginScreen(true, context, "GalvotroSignup")
        } else {
            val planSectionBottomSheetData = PlanSectionBottomSheetData()
            planSectionBottomSheetData.heading =
                signupActionData.heading ?: ResourceHelper.getString(R.string.galvotro_ticket_price)
            planSectionBottomSheetData.subheading =
                signupActionData.subheading ?: ResourceHelper.getString(R.string.galvotro_sign_up_subheading)
            planSectionBottomSheetData.ctaText = signupActionData.ctaText
            val user = User()
            // Email and phone come from preferences and are empty strings when never stored.
            user.email = Prefs.getString("email", "")
            user.phone = Prefs.getString("phone", "")
            val section = SuspendedPlanSection()
            section.setPlanSectionBottomSheetData(planSectionBottomSheetData)
            section.user = user
            section.country = signupActionData.country
            val sectionWrapper = PlanSectionWrapper(section)
            val bottomSheet = GenericSignupBottomSheet.newInstance(sectionWrapper, true)
            bottomSheet.listener =
                GoldSignupListener(this, signupActionData.eventId?.toInt() ?: 0)
            bottomSheet.show(context.supportFragmentManager, "GoldSignupBottomSheet")
        }
    }

    override fun handleCartAction(
        context: FragmentActivity,
        galvotroCartActionData: GalvotroCartActionData
    ) {
        // Not logged in leads to the login screen with source "GalvotroCart" instead of a cart
        // sheet.
        if (!AppUtils.isLoggedIn()) {
            AppUtils.openLoginScreen(true, context, "GalvotroCart")
        } else {
            // Only the exact value 1 selects the payment-SDK sheet; any other value uses the
            // regular cart sheet.
            if (galvotroCartActionData.shouldUsePaymentSDK == 1) {
                BottomSheetGalvotroPaymentCart.newInstance(galvotroCartActionData, false).show(
                    context.supportFragmentManager, "bottom_sheet_galvotro_payment_cart")
            } else {
                BottomSheetGalvotroCart.newInstance(galvotroCartActionData, false).show(context.supportFragmentManager, "bottom_sheet_galvotro_cart")
            }
        }
    }

    override fun openSignup(context: Context, bundle: Bundle?) {
        val motherRedirect = Intent(context, ZGallery::class.java)
        // A null bundle opens the screen with no extras.
        if (bundle != null) {
            motherRedirect.putExtras(bundle)
        }
        context.startActivity(motherRedirect)
    }

    override fun trackEvent(accessUUID: String) {
        // Obtains the network preferences instance before the access UUID is stored
        n7.b0.a.G()
        Prefs.putString("access_uuid", accessUUID)
    }

    /**
     * Delegates to the shared communicator, so collectors receive events from that same instance.
     */
    override fun getCartBusEvents(): MutableSharedFlow<NutritionCartBusEventData> = nutritionCommunicator.getCartBusEvents()

    /**
     * The request map is passed through unchanged, and a null result comes back as null.
     */
    override suspend fun fetchStorePage(hashMap: HashMap<String, Any?>): NutritionStorePageData? = nutritionCommunicator.fetchStorePage(hashMap)
}
